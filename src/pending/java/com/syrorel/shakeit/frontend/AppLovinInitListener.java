/*
 * Receives the AppLovin SDK's initialization callback and forwards the configuration to
 * ShakeItApp$initAppLovin$1.onSdkInitialized.
 */
package com.syrorel.shakeit.frontend;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
	public AppLovinInitListener() {
		super();
	}

	@Override
	public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
		ShakeItApp$initAppLovin$1.onSdkInitialized(configuration);
	}

}
