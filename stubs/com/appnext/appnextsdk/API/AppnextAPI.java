// Stand-in for the Appnext SDK's AppnextAPI: loadAds hands the listener as many in-memory native ads as the request
// asks for, on the main thread; impressions, clicks and privacy taps are only logged.
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

public class AppnextAPI {

    private static final String TAG = "Appnext";

    private final String placementId;
    private AppnextAdListener listener;

    public AppnextAPI(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setCreativeType(String creativeType) {
    }

    public void setAdListener(AppnextAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(AppnextAdRequest request) {
        AppnextAdListener target = listener;
        ArrayList<AppnextAd> ads = new ArrayList<>();
        for (int i = 1; i <= request.getCount(); i++)
            ads.add(new AppnextAd("Appnext ad " + i, "Appnext ad " + i + " for " + placementId, "Install"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) target.onAdsLoaded(ads);
        });
    }

    public void adImpression(AppnextAd ad) {
        Log.i(TAG, "impression: " + ad.getAdTitle());
    }

    public void adClicked(AppnextAd ad) {
        Log.i(TAG, "click: " + ad.getAdTitle());
    }

    public void privacyClicked(AppnextAd ad) {
        Log.i(TAG, "privacy: " + ad.getAdTitle());
    }

    public abstract static class AppnextAdListener {
        public void onAdsLoaded(ArrayList<AppnextAd> ads) {
        }

        public void onError(String error) {
        }
    }
}
