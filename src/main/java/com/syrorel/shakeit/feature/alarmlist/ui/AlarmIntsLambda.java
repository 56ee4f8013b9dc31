/*
 * Wraps a single call to AlarmTimeRow as a two-argument callback; it has no kind, so every
 * invocation composes the same call from the two stored ints, the enabled flag and the modifier.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.runtime.y_2;

import kotlin.Unit;

public final class AlarmIntsLambda implements functions.BiCallback {
    public final boolean enabled;
    public final int first;
    public final androidx.compose.ui.Modifier modifier;
    public final int second;

    /**
     * first and second keep their argument order into AlarmTimeRow, so swapping i and i2 here
     * swaps the first two arguments of that call.
     */
    public AlarmIntsLambda(int i, int i2, boolean z, androidx.compose.ui.Modifier modifier, int i3) {
        this.first = i;
        this.second = i2;
        this.enabled = z;
        this.modifier = modifier;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = y_2.K(1);
        AlarmListComposablesKt.AlarmTimeRow(this.first, this.second, this.enabled, this.modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
