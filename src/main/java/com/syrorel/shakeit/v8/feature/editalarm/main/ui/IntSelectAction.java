/*
 * Turns a numeric UI callback value into a level change on the owning listener.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener;

import functions.Callback;

import kotlin.Unit;

public final class IntSelectAction implements Callback {
    public final int kind;

    public final EditAlarmUiActionListener owner;
    public IntSelectAction(EditAlarmUiActionListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

@Override
public final Object invoke(Object obj) {
    // All three kind branches call onLevelChanged the same way, so kind does not change the
    // outcome. intValue() truncates, so a Double of 2.7 becomes level 2, and a null or non-Number
    // argument throws before the listener runs.
    switch (kind) {
        case 0:
            ((EditAlarmUiActionListener) owner).onLevelChanged(((Number) obj).intValue());
            break;
        case 1:
            ((EditAlarmUiActionListener) owner).onLevelChanged(((Number) obj).intValue());
            break;
        default:
            ((EditAlarmUiActionListener) owner).onLevelChanged(((Number) obj).intValue());
            break;
    }
    return Unit.INSTANCE;
}
}
