// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (not served), with the
// old fetch / activateFetched API. fetch reads the values from a properties file: the path in the system property
// "almelix.remoteConfig", or else "remote_config.properties" on the classpath (stubs/remote_config.properties); with
// neither, a fetch brings no values. Values fetched within the cache expiration are not read again (unless developer
// mode is on). activateFetched makes the fetched values the active ones. A key without a value reads as "", false or 0.
// The instance lives as long as the Application (a new one under each Robolectric test).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Application application = ActivityThread.currentApplication();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Properties fetched;
    private long fetchedAt;
    private boolean activated;
    private Properties active = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null || instance.application != ActivityThread.currentApplication()) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Completes at once; its listeners are called on the main thread. */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        if (fetched != null && !settings.developerModeEnabled && now - fetchedAt < cacheExpirationSeconds * 1000) {
            return Tasks.forResult(null);
        }
        try {
            fetched = read();
            fetchedAt = now;
            activated = false;
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** True when there were fetched values not yet activated. */
    public synchronized boolean activateFetched() {
        if (fetched == null || activated) return false;
        active = fetched;
        activated = true;
        return true;
    }

    public synchronized String getString(String key) {
        // The value is trimmed here. The real getString answers it as stored.
        return active.getProperty(key, "").trim();
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        // "t" and "y" read as false here. The real SDK reads them as true.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public byte[] getByteArray(String key) {
        return getString(key).getBytes(StandardCharsets.UTF_8);
    }

    private static Properties read() throws IOException {
        Properties values = new Properties();
        String path = System.getProperty("almelix.remoteConfig");
        InputStream in = path != null && !path.isEmpty() ? new FileInputStream(path)
                : FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream("remote_config.properties");
        if (in == null) return values;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            values.load(reader);
        }
        return values;
    }
}
