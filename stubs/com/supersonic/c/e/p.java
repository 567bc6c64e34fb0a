// Stand-in for the Supersonic SDK's mediation agent, under the unreadable name com.supersonic.c.e.p the app calls
// (b(String) sets the user id). initOfferwall succeeds at once; showOfferwall "opens" the offerwall, credits one
// offer when client-side callbacks are on, and closes it. Callbacks arrive on the main thread; resume and pause are
// logged.
package com.supersonic.c.e;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.c.c.g;

public class p {

    private static final String TAG = "Supersonic";
    private static final int CREDITS = 100;

    private k listener;
    private boolean initialized;
    private String userId;
    private int totalCredits;

    public void onResume(Activity activity) {
        Log.i(TAG, "resumed");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "paused");
    }

    public void setOfferwallListener(k listener) {
        this.listener = listener;
    }

    public void initOfferwall(Activity activity, String appKey, String userId) {
        this.userId = userId;
        Log.i(TAG, "offerwall for app " + appKey + ", user " + userId);
        post(() -> {
            initialized = true;
            if (listener != null) listener.onOfferwallInitSuccess();
        });
    }

    public void b(String userId) {
        this.userId = userId;
    }

    public void showOfferwall() {
        k shown = listener;
        if (shown == null) return;
        if (!initialized) {
            post(() -> shown.onOfferwallShowFail(new g(508, "offerwall not initialized")));
            return;
        }
        Log.i(TAG, "offerwall shown to " + userId);
        post(() -> {
            shown.onOfferwallOpened();
            if (SupersonicConfig.getConfigObj().getClientSideCallbacks()) {
                totalCredits += CREDITS;
                shown.onOfferwallAdCredited(CREDITS, totalCredits, false);
            }
            shown.onOfferwallClosed();
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
