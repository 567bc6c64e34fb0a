/*
 * Handles RxJava errors: an undeliverable error is unwrapped to its cause and dropped if that
 * cause is a connection error or an interruption; every other error goes to the current thread's
 * uncaught-exception handler.
 */
package com.weldavik.lib.logs;

import io.reactivex.functions.Consumer;
import io.reactivex.exceptions.UndeliverableException;

public class LogErrorHandler implements Consumer<Throwable> {
  @Override public void accept(Throwable throwable) throws Exception {
    if (throwable instanceof UndeliverableException) {
      throwable = throwable.getCause();
      if (LogUtils.isConnectionError(throwable) || (throwable instanceof InterruptedException)) {
        // Connection errors and interruptions are not reported.
        return;
      }
    }

    Thread.currentThread()
        .getUncaughtExceptionHandler()
        .uncaughtException(Thread.currentThread(), throwable);
  }
}
