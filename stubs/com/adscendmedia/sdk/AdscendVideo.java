// Stand-in for the AdscendMedia video SDK, with the least API the app's AdscendMedia video service needs: show
// "plays" a rewarded video for a publisher and user and reports it completed with its reward (Listener.onVideoCompleted)
// on the main thread.
package com.adscendmedia.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdscendVideo {

    private static final String TAG = "AdscendVideo";
    private static final int REWARD = 1;

    private AdscendVideo() {
    }

    public static void show(String publisherId, String userId, Listener listener) {
        Log.i(TAG, "video shown for publisher " + publisherId + ", user " + userId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onVideoCompleted(REWARD));
    }

    public interface Listener {
        void onVideoCompleted(int reward);
    }
}
