// Stand-in for Firebase Performance's com.google.firebase.perf.metrics.AppStartTrace (not served): keeps the times at
// which the first activity of the process was created, started and resumed, and logs the time from its creation to its
// first resume once.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class AppStartTrace {

    private static String launcherActivity;
    private static long onCreateTime;
    private static long onStartTime;
    private static long onResumeTime;

    public static synchronized void setLauncherActivityOnCreateTime(String activity) {
        if (launcherActivity != null) return;
        launcherActivity = activity;
        onCreateTime = SystemClock.elapsedRealtime();
    }

    public static synchronized void setLauncherActivityOnStartTime(String activity) {
        if (activity.equals(launcherActivity) && onStartTime == 0) onStartTime = SystemClock.elapsedRealtime();
    }

    public static synchronized void setLauncherActivityOnResumeTime(String activity) {
        if (!activity.equals(launcherActivity) || onResumeTime != 0) return;
        onResumeTime = SystemClock.elapsedRealtime();
        Log.i("FirebasePerformance", "app start " + activity + ": " + (onResumeTime - onCreateTime) + " ms to resume, "
                + (onStartTime - onCreateTime) + " ms to start");
    }
}
