// Stand-in for AppLovin's com.applovin.sdk.AppLovinPrivacySettings (the AppLovin SDK is not served
// on Maven Central): keeps the privacy flags the app sets, in memory.
package com.applovin.sdk;

import android.content.Context;

/**
 * No getters for these flags here, unlike AppLovin's class; the context goes unused.
 */
public final class AppLovinPrivacySettings {
    private static volatile boolean doNotSell;
    private static volatile boolean hasUserConsent;

    private AppLovinPrivacySettings() {}

    public static void setDoNotSell(boolean doNotSell, Context context) {
        AppLovinPrivacySettings.doNotSell = doNotSell;
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        AppLovinPrivacySettings.hasUserConsent = hasUserConsent;
    }
}
