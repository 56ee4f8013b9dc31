/*
 * Stores only the alarm dismisser, in alarmRepository; AfterAlarmComponentImpl creates it from its
 * first constructor argument.
 */
package com.syrorel.shakeit.feature.afteralarm;

import dismissal.AlarmDismisser;

public final class AfterAlarmAlarmFactory {
    public final AlarmDismisser alarmRepository;

    public AfterAlarmAlarmFactory(AlarmDismisser alarmDismisser) {
        this.alarmRepository = alarmDismisser;
    }
}
