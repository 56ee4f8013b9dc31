/*
 * Maps the four latest time values into the time indicator's state, casting each to Number and
 * reading it as an int. The continuation is unused because nothing here suspends.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import functions.QuintFunction;

/**
 * The combine transform of EditAlarmViewModel's time indicator stream (Kotlin's lambda class of
 * that stream, under the name the view model uses): its four values come in the order bedtime
 * hour, bedtime minute, wake-up hour, wake-up minute.
 */
public final class EditAlarmViewModel$timeIndicatorUiStateStream$1 implements QuintFunction {
    public EditAlarmViewModel$timeIndicatorUiStateStream$1(final kotlin.coroutines.Continuation continuation) {
    }

    @Override
    public Object invoke(final Object bedtimeHour, final Object bedtimeMinute, final Object wakeUpHour, final Object wakeUpMinute, final Object continuation) {
        // The values arrive bedtime first but go out wake-up first: wake-up hour, wake-up minute,
        // bedtime hour, bedtime minute.
        return TimeIndicatorUiStateKt.timeIndicatorUiState(((Number) wakeUpHour).intValue(), ((Number) wakeUpMinute).intValue(), ((Number) bedtimeHour).intValue(), ((Number) bedtimeMinute).intValue());
    }
}
