/*
 * Maps the four latest time values into the morning-call picker's state by casting each one to
 * Number and taking its int value. The trailing continuation is unused because the mapping never
 * suspends.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import functions.QuintFunction;

/**
 * The combine transform of EditAlarmViewModel's morning-call time picker stream (Kotlin's lambda
 * class of that stream, under the name the view model uses): its four values come in the order
 * wake-up hour, wake-up minute, bedtime hour, bedtime minute.
 */
public final class EditAlarmViewModel$morningCallTimePickerUiStateStream$1 implements QuintFunction {
    /**
     * The continuation is dropped, and the instance keeps no state.
     */
    public EditAlarmViewModel$morningCallTimePickerUiStateStream$1(final kotlin.coroutines.Continuation continuation) {
    }

    @Override
    public Object invoke(final Object wakeUpHour, final Object wakeUpMinute, final Object bedtimeHour, final Object bedtimeMinute, final Object continuation) {
        // A null value throws NullPointerException at the cast's intValue, and non-integer numbers
        // are truncated.
        return MorningCallTimePickerUiStateKt.morningCallTimePickerUiState(((Number) wakeUpHour).intValue(), ((Number) wakeUpMinute).intValue(), ((Number) bedtimeHour).intValue(), ((Number) bedtimeMinute).intValue());
    }
}
