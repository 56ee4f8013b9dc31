/*
 * Dismiss action for the bottom sheet: on each call it passes the stored coroutine scope and a new
 * TicketTakenDialogKt$TicketTakenDialog$3$1$1 built from the sheet state to G_2.B, then returns
 * Unit.
 */
package com.syrorel.shakeit.v7.presentation.common;

import functions.UnitAction;

import androidx.compose.material.w0_2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.G_2;

public final class TicketTakenDismissAction implements UnitAction {
    public final CoroutineScope scope;
    public final w0_2 sheetState;

    public TicketTakenDismissAction(CoroutineScope scope, w0_2 sheetState) {
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // A fresh block is built on every call; nothing is cached between calls.
        G_2.B(scope, null, null, new TicketTakenDialogKt$TicketTakenDialog$3$1$1(sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
