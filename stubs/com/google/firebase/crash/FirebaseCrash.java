// Stand-in for Firebase Crash Reporting's com.google.firebase.crash.FirebaseCrash (not served): keeps the log lines and
// the non-fatal errors reported, in order, in LOGS and REPORTS, where a test can read them.
package com.google.firebase.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrash {

    public static final List<String> LOGS = new CopyOnWriteArrayList<>();
    public static final List<Throwable> REPORTS = new CopyOnWriteArrayList<>();

    public static void logcat(int priority, String tag, String message) {
        android.util.Log.println(priority, tag == null ? "FirebaseCrash" : tag, String.valueOf(message));
        LOGS.add(priority + "/" + tag + ": " + message);
    }

    public static void report(Throwable error) {
        // The error is only kept in memory here. The real call uploads it as a non-fatal report.
        REPORTS.add(error);
    }
}
