// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (not served): logEvent keeps each
// event (name and parameters), in order, in EVENTS, where a test can read it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {

    public static final List<Pair<String, Bundle>> EVENTS = new CopyOnWriteArrayList<>();

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Keeps every event; Firebase drops ones with invalid names.
     */
    public void logEvent(String name, Bundle params) {
        EVENTS.add(new Pair<>(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public static class Event {
        public static final String VIEW_ITEM = "view_item";
    }

    public static class Param {
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_NAME = "item_name";
        public static final String VALUE = "value";
    }
}
