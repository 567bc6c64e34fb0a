// Stand-in for Google Analytics' com.google.android.gms.analytics.GoogleAnalytics (not served): makes Trackers and
// keeps every hit they send, in order, in HITS (each hit is its parameter map), where a test can read it.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GoogleAnalytics {

    public static final List<Map<String, String>> HITS = new CopyOnWriteArrayList<>();

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** configResId: the tracker's XML configuration; it goes with each hit as "&_config". */
    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        tracker.set("&_config", String.valueOf(configResId));
        return tracker;
    }
}
