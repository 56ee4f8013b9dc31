/*
 * Keeps the dismisser, activity and analytics client passed in, and does nothing else; the
 * analytics client is stored in the field named adRepository, the dismisser in alarmRepository.
 */
package com.syrorel.shakeit.feature.afteralarm;

import dismissal.AlarmDismisser;

import com.syrorel.shakeit.analytics.AnalyticsClient;

import android.app.Activity;

public final class AfterAlarmAdBindings {
    public final AnalyticsClient adRepository;
    public final AlarmDismisser alarmRepository;
    public final Activity activity;

    public AfterAlarmAdBindings(AlarmDismisser alarmDismisser, Activity activity, AnalyticsClient analyticsClient2) {
        this.adRepository = analyticsClient2;
        this.alarmRepository = alarmDismisser;
        this.activity = activity;
    }
}
