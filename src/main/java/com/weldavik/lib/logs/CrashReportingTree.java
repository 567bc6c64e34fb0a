/*
 * Forwards Timber log calls of every priority except verbose and debug to Firebase Crash as logcat
 * entries, and reports any attached throwable as a crash event.
 */
package com.weldavik.lib.logs;

import android.util.Log;

import timber.log.Timber;

import com.google.firebase.crash.FirebaseCrash;

/**
 * A tree which logs important information for crash reporting.
 */
public class CrashReportingTree extends Timber.Tree {
  @Override protected void log(int priority, String tag, String message, Throwable t) {
    if (priority == Log.VERBOSE || priority == Log.DEBUG) return;

    FirebaseCrash.logcat(priority, tag, message);

    if (t != null) FirebaseCrash.report(t);
  }
}
