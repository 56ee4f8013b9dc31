/*
 * Draws either a time-picker divider (kind 0) or, for any other kind, a separator, passing the
 * stored modifier and a changed value built from a constant.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.q_2;

import functions.BiCallback;

import kotlin.Unit;

public final class EditAlarmRouteLambda implements BiCallback {
    public final int kind;

    public final q_2 modifier;

    public EditAlarmRouteLambda(q_2 modifier, int mask, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 returns straight from its case, while the default case breaks out and reaches the
        // same Unit return.
        switch (kind) {
            case 0:
                int changed;
                changed = y_2.K(1);
                TimePickerUiKt.TimePickerDivider(modifier, (l_2) obj, changed);
                return Unit.INSTANCE;
            default:
                q_2 mod = modifier;
                int changedFlags = y_2.K(1);
                TimePickerUiKt.TimePickerSeparator(mod, (l_2) (obj), changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
