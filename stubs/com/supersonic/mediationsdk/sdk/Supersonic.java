// Stand-in for the Supersonic SDK's mediation agent (b(String), which sets the user id, keeps the name the app calls).
// initOfferwall succeeds at once; showOfferwall "opens" the offerwall, credits one offer when client-side callbacks are
// on, and closes it. Callbacks arrive on the main thread; resume and pause are logged.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.logger.SupersonicError;

public class Supersonic {

    private static final String TAG = "Supersonic";
    private static final int CREDITS = 100;

    private OfferwallListener listener;
    private boolean initialized;
    private String userId;
    private int totalCredits;

    public void onResume(Activity activity) {
        Log.i(TAG, "resumed");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "paused");
    }

    public void setOfferwallListener(OfferwallListener listener) {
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
        OfferwallListener shown = listener;
        if (shown == null) return;
        if (!initialized) {
            post(() -> shown.onOfferwallShowFail(new SupersonicError(508, "offerwall not initialized")));
            return;
        }
        Log.i(TAG, "offerwall shown to " + userId);
        // Opens, credits a fixed 100 and closes at once; the real offerwall waits for the user.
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
