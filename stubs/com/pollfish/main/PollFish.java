// Stand-in for the Pollfish SDK's PollFish: initWith "receives" a survey at once; show() "shows" it, which closes
// it again. Callbacks arrive on the main thread.
package com.pollfish.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;

public final class PollFish {

    private static final String TAG = "Pollfish";
    private static final int SURVEY_PRICE = 100;

    private static ParamsBuilder params;
    private static boolean surveyReady;

    private PollFish() {
    }

    /**
     * Unlike the Pollfish SDK, which fetches a survey and may report none, this always reports one
     * received, not playful and priced 100, on the next main-loop turn; the not-available listener
     * is dropped and never called.
     */
    public static void initWith(Activity activity, ParamsBuilder builder) {
        params = builder;
        surveyReady = false;
        Log.i(TAG, "survey requested for account " + builder.apiKey + ", user " + builder.requestUUID);
        new Handler(Looper.getMainLooper()).post(() -> {
            surveyReady = true;
            if (builder.surveyReceivedListener != null)
                builder.surveyReceivedListener.onPollfishSurveyReceived(false, SURVEY_PRICE);
        });
    }

    /**
     * Empty here, while the Pollfish SDK hides its survey panel.
     */
    public static void hide() {
    }

    public static void show() {
        if (!surveyReady) return;
        surveyReady = false;
        ParamsBuilder shown = params;
        Log.i(TAG, "survey shown to " + shown.requestUUID);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown.closedListener != null) shown.closedListener.onPollfishClosed();
        });
    }

    public static class ParamsBuilder {

        private final String apiKey;
        private String requestUUID;
        private PollfishSurveyReceivedListener surveyReceivedListener;
        private PollfishClosedListener closedListener;

        public ParamsBuilder(String apiKey) {
            this.apiKey = apiKey;
        }

        public ParamsBuilder requestUUID(String requestUUID) {
            this.requestUUID = requestUUID;
            return this;
        }

        public ParamsBuilder userLayout(ViewGroup layout) {
            return this;
        }

        public ParamsBuilder customMode(boolean customMode) {
            return this;
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            return this;
        }

        public ParamsBuilder pollfishSurveyNotAvailableListener(PollfishSurveyNotAvailableListener listener) {
            return this;
        }

        public ParamsBuilder pollfishSurveyReceivedListener(PollfishSurveyReceivedListener listener) {
            this.surveyReceivedListener = listener;
            return this;
        }

        public ParamsBuilder pollfishClosedListener(PollfishClosedListener listener) {
            this.closedListener = listener;
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }
}
