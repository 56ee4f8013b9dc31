/*
 * Composes the repeat-type icon for an alarm: invoke receives a Composer and an Integer and,
 * depending on the stored kind, renders RepeatTypeIcon or RepeatTypeIconSelected with the same
 * RepeatType, enabled flag and Modifier captured at construction.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.runtime.y_2;

import com.syrorel.shakeit.feature.alarmlist.presentation.RepeatType;

import kotlin.Unit;

public final class AlarmContentLambda implements functions.BiCallback {
    /**
     * Set from the constructor's last int argument; 0 picks RepeatTypeIcon and every other value
     * picks RepeatTypeIconSelected.
     */
    public final int kind;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final RepeatType state;

    public AlarmContentLambda(RepeatType alarmListUiEvent, boolean z, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.state = alarmListUiEvent;
        this.enabled = z;
        this.modifier = modifier;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // obj must be the Composer and obj2 a non-null Integer; the casts throw otherwise.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int changedFlags = y_2.K(1);
                AlarmListComposablesKt.RepeatTypeIcon(this.state, this.enabled, this.modifier, composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = y_2.K(1);
                AlarmListComposablesKt.RepeatTypeIconSelected(this.state, this.enabled, this.modifier, composer, changedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
