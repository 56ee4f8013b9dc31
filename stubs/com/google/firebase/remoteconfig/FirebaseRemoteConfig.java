// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): the
// config server is not reachable from this build, so a fetch answers from the config file that the
// app ships (res/raw/remote_config.properties) and activates its values. A key that no activated
// value holds reads the in-app default, else the SDK's static default ("", false, 0). One instance
// per process.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The minimum fetch interval is stored but never read, so every fetch reloads the shipped
        // file.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Fetches the shipped config and activates it; fails when the app or its config file is missing. */
    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            int config = context.getResources().getIdentifier("remote_config", "raw", context.getPackageName());
            if (config == 0) {
                throw new IOException("The app ships no remote config");
            }
            try (InputStream in = context.getResources().openRawResource(config)) {
                fetched.load(in);
            }
        } catch (IOException | IllegalStateException e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            activated.clear();
            for (String key : fetched.stringPropertyNames()) {
                activated.put(key, fetched.getProperty(key));
            }
        }
        // Always true here; the real SDK answers false when the fetched values were already
        // active.
        return Tasks.forResult(true);
    }

    /** Drops the activated values and the in-app defaults. */
    public synchronized Task<Void> reset() {
        activated.clear();
        defaults.clear();
        return Tasks.forResult(null);
    }

    private String value(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    public synchronized String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public synchronized boolean getBoolean(String key) {
        String value = value(key);
        // The real SDK also takes t, yes, y and on as true; here only "true" in any case and "1"
        // count.
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public synchronized long getLong(String key) {
        String value = value(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
