// Stand-in for AppLovin's com.applovin.sdk.AppLovinMediationProvider (the AppLovin SDK is not served
// on Maven Central): the mediation provider names the app passes to the SDK.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {}
}
