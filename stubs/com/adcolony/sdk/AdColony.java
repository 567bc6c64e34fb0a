// Stand-in for the AdColony video SDK, with the least API the app's AdColony video service needs: configure, request
// a zone's video (Listener.onVideoReady), and show it, which "plays" it and pays its reward (Listener.onReward, then
// Listener.onClosed). Callbacks arrive on the main thread.
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class AdColony {

    private static final String TAG = "AdColony";
    private static final int REWARD = 1;

    private static String appId;
    private static final Map<String, Listener> ready = new HashMap<>();

    private AdColony() {
    }

    public static void configure(Context context, String appId) {
        AdColony.appId = appId;
    }

    public static void requestVideo(String zoneId, Listener listener) {
        if (appId == null) throw new IllegalStateException("AdColony.configure was not called");
        post(() -> {
            ready.put(zoneId, listener);
            listener.onVideoReady(zoneId);
        });
    }

    public static boolean show(String zoneId) {
        Listener listener = ready.remove(zoneId);
        if (listener == null) return false;
        Log.i(TAG, "video of zone " + zoneId + " shown for app " + appId);
        post(() -> {
            listener.onReward(zoneId, REWARD);
            listener.onClosed(zoneId);
        });
        return true;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface Listener {
        void onVideoReady(String zoneId);

        void onReward(String zoneId, int amount);

        void onClosed(String zoneId);
    }
}
