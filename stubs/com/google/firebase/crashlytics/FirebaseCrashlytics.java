// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): no crash
// backend is reachable from this build. Log lines and recorded exceptions are kept in memory while
// collection is enabled, one instance per process.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void log(String message) {
        if (collectionEnabled) {
            logs.add(message);
        }
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled) {
            // A null throwable is stored here; the SDK ignores it with a warning.
            exceptions.add(throwable);
        }
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
