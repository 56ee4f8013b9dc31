/*
 * Injects the settings activity's dependencies when its context becomes available. It pulls the
 * analytics client and the consent manager from the application component and sets the IO
 * dispatcher. The injected flag limits this to one run per activity instance, even if the listener
 * fires again.
 */
package com.syrorel.shakeit.v7.presentation.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.frontend.ApplicationComponent;
import com.syrorel.shakeit.frontend.MapKeyComponent;

import dispatchers.CoroutineDispatchers;

public final class SettingInitCallback implements OnContextAvailableListener {
    public final SettingActivity activity;

    public SettingInitCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onContextAvailable(Context activityContext) {
        SettingActivity settingActivity = this.activity;
        // inject dependencies only once
        if (!settingActivity.injected) {
            settingActivity.injected = true;
            // produce() is cast through SettingListener to MapKeyComponent to reach appComponent,
            // and the cast throws if produce() yields any other type.
            ApplicationComponent appComponent = ((MapKeyComponent) (SettingListener) settingActivity.produce()).appComponent;
            settingActivity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
            settingActivity.consentManager = (ConsentDependent) appComponent.consentManager.get();
            CoroutineDispatchers defaultDispatcher = CoroutineDispatchers.background;
            settingActivity.ioDispatcher = CoroutineDispatchers.io;
        }
    }
}
