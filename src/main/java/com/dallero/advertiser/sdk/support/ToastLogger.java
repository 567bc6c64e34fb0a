/*
 * Debug logger that writes every level to logcat and also shows warnings, errors and notices as
 * long toasts on the main thread. ReleaseLogger.getLogger passes it the application context, so
 * the toasts do not depend on any activity.
 */
package com.dallero.advertiser.sdk.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class ToastLogger extends Logger {

    private Context context;
    protected String tag;

    public ToastLogger(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void logDebug(String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void logInfo(String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void logWarn(final String msg) {
        Log.w(tag, msg);
        showToast(msg);
    }

    @Override
    public void logWarnWithThrowable(final String msg, Throwable e) {
        Log.w(tag, msg, e);
        showToast(msg);
    }

    @Override
    public void logError(final String msg) {
        Log.e(tag, msg);
        showToast(msg);
    }

    @Override
    public void logErrorWithThrowable(final String msg, Throwable e) {
        Log.e(tag, msg, e);
        showToast(msg);
    }

    private void showToast(final String message) {
        // Toasts are shown directly only on the main thread. From other threads, such as the
        // CampaignService worker, they are posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Notices are logged at info level by the base method and, unlike plain info messages, are
     * also shown as a toast.
     */
    @Override
    public void logNotice(String message) {
        super.logNotice(message);
        showToast(message);
    }
}
