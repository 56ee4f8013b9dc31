package com.syrorel.shakeit.feature.afteralarm;

import alarms.AlarmDismisser;

import analytics.AnalyticsClient2;

/**
 * Pairs the alarm dismisser with the analytics client, stored under the name adRepository.
 */
public final class AfterAlarmAdFactory {
    public final AlarmDismisser alarmRepository;
    public final AnalyticsClient2 adRepository;

    public AfterAlarmAdFactory(AlarmDismisser alarmDismisser, AnalyticsClient2 analyticsClient2) {
        this.alarmRepository = alarmDismisser;
        this.adRepository = analyticsClient2;
    }
}
