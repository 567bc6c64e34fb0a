// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (not served), with the old API the app calls.
// Signing in anonymously makes a user whose uid is derived from the device (ANDROID_ID); the signed-in state, the
// linked providers and the email are kept in the app's SharedPreferences ("firebase_auth"), so the user survives a
// restart as it does on a device. The instance lives as long as the Application (a new one under each Robolectric
// test). Tasks complete at once and call their listeners on the main thread.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Application application;
    private final SharedPreferences prefs;
    private final String deviceUid;
    private FirebaseUser currentUser;

    private FirebaseAuth(Application application) {
        this.application = application;
        prefs = application.getSharedPreferences("firebase_auth", 0);
        String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The uid is fixed by the package and ANDROID_ID, so it is the same after a reinstall. The
        // real SDK gets a new uid from the server for each anonymous account.
        deviceUid = uidFor(application.getPackageName() + ":" + androidId);
        if (prefs.getBoolean("signed_in", false)) {
            currentUser = new FirebaseUser(this, deviceUid, prefs.getString("email", null),
                    prefs.getStringSet("providers", new HashSet<>()));
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) instance = new FirebaseAuth(application);
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(this, deviceUid, null, new HashSet<>());
            save(currentUser);
        }
        return Tasks.forResult(new AuthResult() {});
    }

    /**
     * Not in the real API: what the FirebaseUI stand-in does after a Google sign-in with the given account: the
     * current user (made if there is none) gets the "google.com" provider and the account's email.
     */
    public synchronized FirebaseUser linkGoogleAccount(String email) {
        if (currentUser == null) currentUser = new FirebaseUser(this, deviceUid, null, new HashSet<>());
        currentUser.link("google.com", email);
        return currentUser;
    }

    synchronized void save(FirebaseUser user) {
        if (user != currentUser) return;
        prefs.edit()
                .putBoolean("signed_in", true)
                .putString("email", user.getEmail())
                .putStringSet("providers", new HashSet<>(user.getProviders()))
                .apply();
    }

    private static String uidFor(String seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder();
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            for (int i = 0; i < 28; i++) uid.append(alphabet.charAt((digest[i] & 0xFF) % alphabet.length()));
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
