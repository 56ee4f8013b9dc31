package com.syrorel.shakeit.feature.alarmlist.presentation;

/**
 * The next alarm's state until the alarms are first read.
 */
public final class AlarmObserveInitialState {
    public static final AlarmObserveInitialState INSTANCE = new AlarmObserveInitialState();

    @Override
    public final String toString() {
        return "Initial";
    }
}
