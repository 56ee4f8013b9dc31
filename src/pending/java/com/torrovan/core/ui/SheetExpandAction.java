/*
 * Runs one click of a sheet button. It sets the visible state to expanded, calls the ButtonLabel's
 * click handler and, only if closesSheet is true, builds a task from sheetState and passes it with
 * the captured scope to G_2.B. Both branches take the same steps; the selector only picks which
 * task class is built.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import functions.UnitAction;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SheetExpandAction implements UnitAction {
    public final int selector;
    /**
     * Holds the ButtonLabel; its onClick runs on every invoke, and its closesSheet decides whether
     * a task is passed on.
     */
    public final ButtonLabel closeState;
    public final CoroutineScope scope;
    public final b0_2 visibleState;
    public final SheetState sheetState;

    public SheetExpandAction(ButtonLabel buttonLabel, CoroutineScope coroutineScope, b0_2 visibleState, SheetState sheetState, int selector) {
        this.selector = selector;
        this.closeState = buttonLabel;
        this.scope = coroutineScope;
        this.visibleState = visibleState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                ExpandedState expandedState = ExpandedState.INSTANCE;
                // Expanded is written before onClick runs, so the handler sees the new state, and
                // it stays written even when closesSheet is false.
                this.visibleState.setValue(expandedState);
                this.closeState.onClick.invoke();
                if (this.closeState.closesSheet) {
                    ModalBottomSheetXKt$ModalBottomSheetX$4$2$4$1$2$1$1$1 hideTask = new ModalBottomSheetXKt$ModalBottomSheetX$4$2$4$1$2$1$1$1(this.sheetState, null);
                    kotlinx.coroutines.G_2.B(this.scope, null, null, hideTask, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                ExpandedState expandedState = ExpandedState.INSTANCE;
                this.visibleState.setValue(expandedState);
                this.closeState.onClick.invoke();
                if (this.closeState.closesSheet) {
                    ModalBottomSheetXKt$ModalBottomSheetX$4$2$4$2$1$1$1$1 hideTask = new ModalBottomSheetXKt$ModalBottomSheetX$4$2$4$2$1$1$1$1(this.sheetState, null);
                    kotlinx.coroutines.G_2.B(this.scope, null, null, hideTask, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
