// Stand-in for Firebase (com.google.firebase.FirebaseApp): the Firebase services are not part of
// this build. Initializing keeps one app object per process, as the SDK does.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            // Always builds the app; the SDK returns null when no default options are found in the
            // app's resources.
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The app's component of that type; this stand-in registers no Firebase components, so there is none (null). */
    public <T> T get(Class<T> type) {
        return null;
    }
}
