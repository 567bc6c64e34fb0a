// Stand-in for Google Analytics' com.google.android.gms.analytics.Tracker (not served): keeps the fields set on it and
// sends each hit with them to GoogleAnalytics.HITS.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> fields = new HashMap<>();

    Tracker() {
    }

    public synchronized void set(String key, String value) {
        if (value == null) fields.remove(key);
        else fields.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** The hit's own parameters win over the tracker's fields. */
    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (this) {
            hit = new HashMap<>(fields);
        }
        hit.putAll(params);
        GoogleAnalytics.HITS.add(hit);
    }
}
