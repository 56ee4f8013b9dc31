/*
 * Holds the alarm dismisser, activity and analytics client given to its constructor, with no other
 * behaviour. The field named adRepository holds the AnalyticsClient, while the dismisser sits in
 * alarmRepository.
 */
package com.syrorel.shakeit.feature.afteralarm;

import dismissal.AlarmDismisser;

import com.syrorel.shakeit.analytics.AnalyticsClient;

import android.app.Activity;

public final class AfterAlarmActivityBindings {
    public final AnalyticsClient adRepository;
    public final AlarmDismisser alarmRepository;
    public final Activity activity;

    public AfterAlarmActivityBindings(AlarmDismisser alarmDismisser, Activity activity, AnalyticsClient analyticsClient2) {
        this.adRepository = analyticsClient2;
        this.alarmRepository = alarmDismisser;
        this.activity = activity;
    }
}
