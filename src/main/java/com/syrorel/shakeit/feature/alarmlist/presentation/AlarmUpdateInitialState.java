/*
 * One shared instance stands for the unread schedule; it carries no data and prints as Initial.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

/**
 * The morning call's detail state until the schedule is first read.
 */
public final class AlarmUpdateInitialState implements AlarmListUiAction {
    public static final AlarmUpdateInitialState INSTANCE = new AlarmUpdateInitialState();

    @Override
    public final String toString() {
        return "Initial";
    }
}
