/*
 * Logging contract shared by the SDK. Subclasses supply the six level methods. logNotice defaults
 * to the info level and may be overridden, and logException logs any throwable as an error using
 * the throwable's own message.
 */
package com.dallero.advertiser.sdk.support;

public abstract class Logger {

    public abstract void logDebug(String msg);

    public abstract void logInfo(String msg);

    public abstract void logWarn(String msg);

    public abstract void logWarnWithThrowable(String msg, Throwable e);

    public abstract void logError(String msg);

    public abstract void logErrorWithThrowable(String msg, Throwable e);

    public void logNotice(String message) {
        logInfo(message);
    }

    public final void logException(Throwable throwable) {
        logErrorWithThrowable(throwable.getMessage(), throwable);
    }
}
