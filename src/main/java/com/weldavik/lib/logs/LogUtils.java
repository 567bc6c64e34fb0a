package com.weldavik.lib.logs;

import com.weldavik.lib.mvp.ConnectionNotAvailableException;
import com.weldavik.lib.mvp.ManagedException;

import java.io.IOException;

import io.reactivex.plugins.RxJavaPlugins;
import timber.log.Timber;

public final class LogUtils {
  private LogUtils() {
  }

  /**
   * Debug builds log to logcat; release builds send to crash reporting. RxJava errors that no
   * subscriber receives go to {@link LogErrorHandler}.
   */
  public static void initLoggingAndCrashReporting(boolean debug) {
    // plant adds a tree. Calling this twice makes every message go to both trees.
    Timber.plant(debug ? new Timber.DebugTree() : new CrashReportingTree());
    // Replaces any RxJava error handler set before.
    RxJavaPlugins.setErrorHandler(new LogErrorHandler());
  }

  /**
   * Network failures (unknown host, timeout, refused connection, SSL and other I/O errors) and a
   * missing connection.
   */
  public static boolean isConnectionError(Throwable t) {
    // Unknown host, timeout and SSL errors are all IOException subclasses, so one check covers
    // them.
    return t instanceof IOException || t instanceof ConnectionNotAvailableException;
  }

  /**
   * Connection errors and errors meant for the user are expected and not worth a crash report.
   */
  public static boolean isExceptionToBeLogged(Throwable t) {
    return !isConnectionError(t) && !(t instanceof ManagedException);
  }
}
