/*
 * Wraps a Boolean callback as a no-argument action that sends the inverse of a captured value.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import functions.Callback;
import functions.UnitAction;

import kotlin.Unit;

public final class ToggleAction implements UnitAction {
    public final int kind;
    public final Callback onToggle;
    public final boolean value;

    public ToggleAction(Callback onToggle, boolean value, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // value is fixed at construction, so a captured true sends false on every call, even if
        // the action is invoked twice; reflecting a flipped state needs a new instance. Both kinds
        // behave the same.
        switch (kind) {
            case 0: {
                // 현재 값을 뒤집어 전달
                Boolean newValue = (!value);
                onToggle.invoke(newValue);
                break;
            }
            default: {
                Boolean newValue = (!value);
                onToggle.invoke(newValue);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
