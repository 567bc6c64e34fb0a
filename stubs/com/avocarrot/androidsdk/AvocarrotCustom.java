// Stand-in for the Avocarrot SDK's AvocarrotCustom: loadAd hands the listener two in-memory native ads on the main
// thread; bindView shows the AdChoices mark and counts the impression, handleClick counts the click (both logged).
package com.avocarrot.androidsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.avocarrot.androidsdk.ui.AdChoicesView;

import java.util.ArrayList;
import java.util.List;

public class AvocarrotCustom {

    private static final String TAG = "Avocarrot";
    private static final int ADS_PER_LOAD = 2;

    private final String apiKey;
    private final String placementKey;
    private boolean sandbox;
    private AvocarrotCustomListener listener;

    public AvocarrotCustom(Activity activity, String apiKey, String placementKey) {
        this.apiKey = apiKey;
        this.placementKey = placementKey;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public void setListener(AvocarrotCustomListener listener) {
        this.listener = listener;
    }

    /**
     * loadAd never contacts a server or fails, so onAdError is never called here; the real SDK
     * requests ads from Avocarrot's servers and can report an error such as NO_FILL.
     */
    public void loadAd() {
        AvocarrotCustomListener target = listener;
        List<CustomModel> ads = new ArrayList<>();
        for (int i = 1; i <= ADS_PER_LOAD; i++)
            ads.add(new CustomModel("Avocarrot ad " + i, "Avocarrot ad " + i + " for " + placementKey, "Install"));
        Log.i(TAG, "load for " + apiKey + (sandbox ? " (sandbox)" : ""));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) target.onAdLoaded(ads);
        });
    }

    public void bindView(CustomModel ad, View root, AdChoicesView adChoicesView) {
        if (adChoicesView != null) adChoicesView.setVisibility(View.VISIBLE);
        Log.i(TAG, "impression: " + ad.getTitle());
    }

    public void handleClick(CustomModel ad) {
        Log.i(TAG, "click: " + ad.getTitle());
    }
}
