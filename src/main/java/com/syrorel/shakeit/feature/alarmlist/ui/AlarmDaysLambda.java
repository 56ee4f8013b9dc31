/*
 * Composes an alarm's weekday list either as DayOfWeekRow (kind 0) or as DayOfWeekGrid (any other
 * kind), passing the captured day list, enabled flag and the empty Modifier.Companion; invoke
 * needs a Composer and a non-null Integer as its two arguments.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.runtime.y_2;

import java.util.List;

import kotlin.Unit;

public final class AlarmDaysLambda implements functions.BiCallback {
    public final int kind;
    /**
     * Handed unchanged to the chosen composable; this class neither copies nor inspects it.
     */
    public final List days;
    public final boolean enabled;

    public AlarmDaysLambda(List list, boolean z, int i, int i2) {
        this.kind = i2;
        this.days = list;
        this.enabled = z;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int changedFlags = y_2.K(1);
                AlarmListComposablesKt.DayOfWeekRow(this.days, this.enabled, androidx.compose.ui.Modifier.Companion, composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = y_2.K(1);
                AlarmListComposablesKt.DayOfWeekGrid(this.days, this.enabled, androidx.compose.ui.Modifier.Companion, composer, changedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
