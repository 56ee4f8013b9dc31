// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration (the AppLovin SDK is not served
// on Maven Central): what the SDK hands its initialization listener; this stand-in carries nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {}
}
