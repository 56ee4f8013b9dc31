/*
 * Renders an alarm time in one of four forms chosen by the stored kind: invoke casts its arguments
 * to a Composer and an Integer, then passes the captured LocalTime, enabled flag and modifier to
 * TimeText, AmPmTimeText, AmPmTimeLabel or TimeLabel.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.runtime.y_2;

import kotlin.Unit;

import kotlinx.datetime.LocalTime;

public final class AlarmTimeLambda implements functions.BiCallback {
    /**
     * 0 selects TimeText, 1 selects AmPmTimeText and 2 selects AmPmTimeLabel; 3, or any other
     * value such as -1, falls through to TimeLabel.
     */
    public final int kind;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final LocalTime time;

    public AlarmTimeLambda(LocalTime localTime, boolean z, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.time = localTime;
        this.enabled = z;
        this.modifier = modifier;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Kind 0 and the default branch pass y_2.K(385) as flags, while kinds 1 and 2 pass
                // y_2.K(1); keep each value with its composable when editing a branch.
                int changedFlags = y_2.K(385);
                AlarmListComposablesKt.TimeText(this.time, this.enabled, this.modifier, composer, changedFlags, 0);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = y_2.K(1);
                AlarmListComposablesKt.AmPmTimeText(this.time, this.enabled, this.modifier, composer, changedFlags2, 0);
                return Unit.INSTANCE;
            case 2:
                int changedFlags3 = y_2.K(1);
                AlarmListComposablesKt.AmPmTimeLabel(this.time, this.enabled, this.modifier, composer, changedFlags3, 0);
                return Unit.INSTANCE;
            default:
                int changedFlags4 = y_2.K(385);
                AlarmListComposablesKt.TimeLabel(this.time, this.enabled, this.modifier, composer, changedFlags4, 0);
                return Unit.INSTANCE;
        }
    }
}
