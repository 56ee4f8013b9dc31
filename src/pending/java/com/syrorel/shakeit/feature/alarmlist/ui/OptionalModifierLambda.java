/*
 * Wraps two composables as two-argument callbacks selected by kind: kind 0 treats content as a
 * Modifier and composes CheckIconRow, and any other kind treats it as a BiCallback and passes it
 * to SwitchItem; both also get the stored enabled flag and a Composer from the first argument.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.runtime.y_2;

import kotlin.Unit;

public final class OptionalModifierLambda implements functions.BiCallback {
    /**
     * Comes from the constructor's second int, not its first.
     */
    public final int kind;
    /**
     * Its type must match kind, since invoke casts it without a check and a mismatch throws
     * ClassCastException.
     */
    public final Object content;
    public final boolean enabled;

    public OptionalModifierLambda(int i, int i2, Object obj, boolean z) {
        this.kind = i2;
        this.enabled = z;
        this.content = obj;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = y_2.K(1);
                AlarmListComposablesKt.CheckIconRow(this.enabled, modifier, composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                functions.BiCallback biCallback = (functions.BiCallback) this.content;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = y_2.K(1);
                common.ComposeUtilsKt.SwitchItem(this.enabled, biCallback, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
