package com.syrorel.shakeit.feature.afteralarm;

import alarms.AlarmDismisser;

import analytics.AnalyticsClient2;

import android.app.Activity;

/**
 * As in the other bindings, adRepository holds the analytics client.
 */
public final class AfterAlarmAdBindings {
    public final AnalyticsClient2 adRepository;
    public final AlarmDismisser alarmRepository;
    public final Activity activity;

    public AfterAlarmAdBindings(AlarmDismisser alarmDismisser, Activity activity, AnalyticsClient2 analyticsClient2) {
        this.adRepository = analyticsClient2;
        this.alarmRepository = alarmDismisser;
        this.activity = activity;
    }
}
