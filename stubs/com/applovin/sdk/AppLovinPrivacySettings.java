// Stand-in for AppLovin (com.applovin.sdk.AppLovinPrivacySettings): the privacy flags the app sets,
// kept in memory for the process since no AppLovin SDK runs in this build.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static boolean doNotSell;
    private static boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static synchronized void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static synchronized void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }
}
