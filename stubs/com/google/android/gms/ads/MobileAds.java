// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): initializing the SDK has
// nothing to start, since no ad network is part of this build.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static synchronized void initialize(Context context) {
        initialized = true;
    }
}
