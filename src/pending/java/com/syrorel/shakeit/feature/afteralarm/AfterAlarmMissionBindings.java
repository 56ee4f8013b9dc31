package com.syrorel.shakeit.feature.afteralarm;

import alarms.AlarmDismisser;

import analytics.AnalyticsClient2;

import android.app.Activity;

/**
 * Same three dependencies as the ad and activity bindings; adRepository holds the analytics
 * client.
 */
public final class AfterAlarmMissionBindings {
    public final AnalyticsClient2 adRepository;
    public final AlarmDismisser alarmRepository;
    public final Activity activity;

    public AfterAlarmMissionBindings(AlarmDismisser alarmDismisser, Activity activity, AnalyticsClient2 analyticsClient2) {
        this.adRepository = analyticsClient2;
        this.alarmRepository = alarmDismisser;
        this.activity = activity;
    }
}
