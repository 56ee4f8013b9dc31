/*
 * One shared instance serves every caller; it carries no data and its text form is Initial.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

/**
 * The alarm list's state until the alarms are first read.
 */
public final class AlarmSaveInitialState implements AlarmListUiModel {
    public static final AlarmSaveInitialState INSTANCE = new AlarmSaveInitialState();

    @Override
    public final String toString() {
        return "Initial";
    }
}
