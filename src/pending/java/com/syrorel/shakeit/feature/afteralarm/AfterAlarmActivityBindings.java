package com.syrorel.shakeit.feature.afteralarm;

import alarms.AlarmDismisser;

import analytics.AnalyticsClient2;

import android.app.Activity;

/**
 * The field named adRepository actually holds the analytics client, as the constructor shows.
 */
public final class AfterAlarmActivityBindings {
    public final AnalyticsClient2 adRepository;
    public final AlarmDismisser alarmRepository;
    public final Activity activity;

    /**
     * Argument order differs from field order; keep each assignment matched by type.
     */
    public AfterAlarmActivityBindings(AlarmDismisser alarmDismisser, Activity activity, AnalyticsClient2 analyticsClient2) {
        this.adRepository = analyticsClient2;
        this.alarmRepository = alarmDismisser;
        this.activity = activity;
    }
}
