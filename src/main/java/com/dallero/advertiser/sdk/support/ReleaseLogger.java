/*
 * Chooses the logger for each broadcast and also serves as the quiet release logger. getLogger
 * returns a ToastLogger when the "instal_debug" meta-data is true or the intent carries a true
 * "debug" extra. Otherwise it returns a logger that drops debug and info messages, notices
 * included, and writes only warnings and errors to logcat.
 */
package com.dallero.advertiser.sdk.support;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ReleaseLogger extends Logger {

    public static Logger getLogger(Context context, String tag, Intent intent) {
        ReleaseLogger releaseLogger = new ReleaseLogger(tag);
        // The release logger is created first so that a failure while reading the debug flag can
        // be logged before the final logger is chosen.
        if (isDebugMetaData(context, releaseLogger) || isDebugExtraSet(intent)) {
            return new ToastLogger(context.getApplicationContext(), tag);
        } else {
            return releaseLogger;
        }
    }

    private static boolean isDebugExtraSet(Intent intent) {
        try {
           // Any exception while reading the extra counts as the flag being unset.
           return intent != null && intent.getBooleanExtra("debug", false);
        } catch (Exception ignore) {
        }
        return false;
    }

    private static boolean isDebugMetaData(Context context, ReleaseLogger releaseLogger) {
        return MetaDataReader.getBooleanMetaData(context, "instal_debug", releaseLogger);
    }

    protected String tag;

    private ReleaseLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void logDebug(String msg) {

    }

    @Override
    public void logInfo(String msg) {

    }

    @Override
    public void logWarn(String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void logWarnWithThrowable(String msg, Throwable e) {
        Log.w(tag, msg, e);
    }

    @Override
    public void logError(String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void logErrorWithThrowable(String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

}
