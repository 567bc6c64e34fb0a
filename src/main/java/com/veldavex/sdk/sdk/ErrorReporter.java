package com.veldavex.sdk.sdk;

import android.util.Log;

import com.veldavex.sdk.models.enums.WallType;

/**
 * Records responses that could not be parsed, with the request that produced them, in the log.
 */
public class ErrorReporter {
    private static final String TAG = "VeldaVexSdk";
    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    /**
     * Logs the whole response body at warning level. The variant below adds an id next to the wall
     * type.
     */
    public void reportParseError(WallType type, String url, String body) {
        Log.w(TAG, "Parse error (" + type + ") url=" + url + " body=" + body);
    }

    public void reportParseErrorWithId(WallType type, String url, String body, String id) {
        Log.w(TAG, "Parse error (" + type + ", " + id + ") url=" + url + " body=" + body);
    }
}
