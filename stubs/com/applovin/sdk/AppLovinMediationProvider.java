// Stand-in for AppLovin (com.applovin.sdk.AppLovinMediationProvider): mediation provider names.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {
    }
}
