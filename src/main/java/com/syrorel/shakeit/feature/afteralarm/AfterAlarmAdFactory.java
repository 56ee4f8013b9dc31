/*
 * Holds an alarm dismisser and an analytics client but no activity; as in the bindings classes,
 * the analytics client sits in the field named adRepository.
 */
package com.syrorel.shakeit.feature.afteralarm;

import dismissal.AlarmDismisser;

import com.syrorel.shakeit.analytics.AnalyticsClient;

public final class AfterAlarmAdFactory {
    public final AlarmDismisser alarmRepository;
    public final AnalyticsClient adRepository;

    public AfterAlarmAdFactory(AlarmDismisser alarmDismisser, AnalyticsClient analyticsClient2) {
        this.alarmRepository = alarmDismisser;
        this.adRepository = analyticsClient2;
    }
}
