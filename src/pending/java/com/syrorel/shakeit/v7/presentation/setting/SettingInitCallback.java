package com.syrorel.shakeit.v7.presentation.setting;

import androidx.activity.p_2;

import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.frontend.ActivityComponentImpl;
import com.syrorel.shakeit.frontend.ApplicationComponent;

import kotlinx.coroutines.P_2;

import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;

import listener.ContextReadyListener;

/**
 * Fills the setting activity's injected fields once its context is ready.
 */
public final class SettingInitCallback implements ContextReadyListener {
    public final SettingActivity activity;

    public SettingInitCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onContextReady(p_2 activityContext) {
        SettingActivity settingActivity = this.activity;
        // inject dependencies only once
        if (!settingActivity.injected) {
            // The flag is set first, so a repeated callback keeps the instances fetched the first
            // time.
            settingActivity.injected = true;
            // Throws ClassCastException unless the generated component is an
            // ActivityComponentImpl.
            ApplicationComponent appComponent = ((ActivityComponentImpl) (SettingListener) settingActivity.generatedComponent()).appComponent;
            settingActivity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
            settingActivity.consentManager = (ConsentDependent) appComponent.consentManager.get();
            DefaultDispatcher defaultDispatcher = P_2.a;
            settingActivity.ioDispatcher = IoDispatcher.INSTANCE;
        }
    }
}
