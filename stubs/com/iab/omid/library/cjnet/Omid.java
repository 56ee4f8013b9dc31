// Stand-in for the Open Measurement SDK's entry point (com.iab.omid.library.cjnet.Omid) (the IAB OM SDK is not served on Maven Central;
// the tree holds its adsession enums). Measurement is not rebuilt: a plain stand-in that keeps the session state.
package com.iab.omid.library.cjnet;

import android.content.Context;

public final class Omid {
    private static boolean active;

    private Omid() {}

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
