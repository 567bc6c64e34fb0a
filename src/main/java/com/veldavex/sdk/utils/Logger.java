package com.veldavex.sdk.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "VeldaVexSdk";

    /**
     * Messages may be null, for example an exception without a message.
     */
    public static void debug(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(message));
    }
}
