// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (not served): getToken answers this install's
// registration token, made at the first call and kept in the app's SharedPreferences ("firebase_iid"). The instance
// lives as long as the Application (a new one under each Robolectric test).
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final Application application;
    private final SharedPreferences prefs;

    private FirebaseInstanceId(Application application) {
        this.application = application;
        prefs = application.getSharedPreferences("firebase_iid", 0);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) instance = new FirebaseInstanceId(application);
        return instance;
    }

    /**
     * This never answers null. The real call can answer null until a token has been made.
     */
    public synchronized String getToken() {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + Long.toHexString(System.nanoTime());
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
