// Stand-in for AppLovin (com.applovin.sdk.AppLovinSdkConfiguration): the configuration an
// initialized SDK reports; the AppLovin SDK is not part of this build.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
