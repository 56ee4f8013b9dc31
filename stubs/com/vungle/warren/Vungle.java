// Stand-in for the Vungle ad SDK's entry point (com.vungle.warren.Vungle; not served on Maven Central): init
// keeps the app id and reports success at once; no ads are served.
package com.vungle.warren;

import android.content.Context;

public final class Vungle {
    private static String appId;

    private Vungle() {}

    public static boolean isInitialized() {
        return appId != null;
    }

    public static void init(String id, Context context, InitCallback callback) {
        appId = id;
        if (callback != null) {
            // Vungle's own init calls onSuccess later, asynchronously.
            callback.onSuccess();
        }
    }
}
