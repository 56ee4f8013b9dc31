/*
 * Composes an alarm's weekday list with a caller-chosen Modifier: invoke casts its first argument
 * to a Composer, requires the second to be a non-null Integer, and by the stored kind calls
 * DayOfWeekRow or DayOfWeekGrid with the captured days, enabled flag and modifier.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.runtime.y_2;

import java.util.List;

import kotlin.Unit;

public final class AlarmDaysWithModifierLambda implements functions.BiCallback {
    /**
     * From the constructor's last int: 0 selects the row call, and any other value selects the
     * grid call.
     */
    public final int kind;
    public final List days;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;

    public AlarmDaysWithModifierLambda(List list, boolean z, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.days = list;
        this.enabled = z;
        this.modifier = modifier;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // A null or non-Integer second argument throws in the next statement, before any
        // composable is called.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int changedFlags = y_2.K(1);
                AlarmListComposablesKt.DayOfWeekRow(this.days, this.enabled, this.modifier, composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = y_2.K(1);
                AlarmListComposablesKt.DayOfWeekGrid(this.days, this.enabled, this.modifier, composer, changedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
