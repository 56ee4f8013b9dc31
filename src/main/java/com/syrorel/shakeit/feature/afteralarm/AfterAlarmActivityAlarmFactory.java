/*
 * Stores an alarm dismisser and an activity in public final fields; AfterAlarmComponentImpl builds
 * one per component, and it has no further behaviour.
 */
package com.syrorel.shakeit.feature.afteralarm;

import dismissal.AlarmDismisser;

import android.app.Activity;

public final class AfterAlarmActivityAlarmFactory {
    public final AlarmDismisser alarmRepository;
    public final Activity activity;

    public AfterAlarmActivityAlarmFactory(AlarmDismisser alarmDismisser, Activity activity) {
        this.alarmRepository = alarmDismisser;
        this.activity = activity;
    }
}
