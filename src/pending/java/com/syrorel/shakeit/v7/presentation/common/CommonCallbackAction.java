/*
 * Wraps a target object as a no-argument action. Kind 0 passes it as a sheet state to
 * TicketTakenDialogKt$TicketTakenDialog$2$1.b and returns that result; any other kind runs it as a
 * UnitAction and returns Unit.
 */
package com.syrorel.shakeit.v7.presentation.common;

import functions.UnitAction;

import androidx.compose.material.w0_2;

import kotlin.Unit;

public final class CommonCallbackAction implements UnitAction {
    public final int kind;
    public final Object target;

    public CommonCallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A target of the wrong type for the kind fails with ClassCastException when
                // invoked, not when constructed.
                return TicketTakenDialogKt$TicketTakenDialog$2$1.b((w0_2) target);
            default:
                ((UnitAction) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
