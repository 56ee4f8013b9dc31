/*
 * One shared instance serves every caller; asResult yields null rather than a result, and its text
 * form is Initial.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

/**
 * The next alarm's state until the alarms are first read.
 */
public final class AlarmObserveInitialState implements RemainingTime {
    public static final AlarmObserveInitialState INSTANCE = new AlarmObserveInitialState();

    /** Nothing is known of the next alarm yet, so there is no time to show. */
    @Override
    public final RemainingTimeResult asResult() {
        return null;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
