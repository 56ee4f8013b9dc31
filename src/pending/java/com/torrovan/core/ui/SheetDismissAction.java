/*
 * Runs one click of a bottom-sheet item. It marks the visible state hidden, runs the item label's
 * click handler and, only when that label's closesSheet flag is set, builds a task from sheetState
 * and hands it with the captured scope to G_2.B. The selector picks whether sheetHolder is read as
 * an ActionItem or a SecondaryActionItem.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import functions.UnitAction;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SheetDismissAction implements UnitAction {
    /**
     * Zero takes the ActionItem branch; every other value, negative ones included, takes the
     * SecondaryActionItem branch.
     */
    public final int selector;
    /**
     * Must be the subtype the selector expects, or the cast in invoke throws ClassCastException.
     */
    public final SheetHostState sheetHolder;
    public final CoroutineScope scope;
    /**
     * invoke writes HiddenState into it on every call, whether or not the sheet goes on to close.
     */
    public final b0_2 visibleState;
    public final SheetState sheetState;

    public SheetDismissAction(SheetHostState sheetHostState, CoroutineScope coroutineScope, b0_2 visibleState, SheetState sheetState, int selector) {
        this.selector = selector;
        this.sheetHolder = sheetHostState;
        this.scope = coroutineScope;
        this.visibleState = visibleState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                HiddenState hiddenState = HiddenState.INSTANCE;
                // The visible state becomes hidden before the label's click handler runs, so the
                // handler already sees it hidden.
                this.visibleState.setValue(hiddenState);
                ((ActionItem) this.sheetHolder).label.onClick.invoke();
                // The sheet is only hidden through the coroutine when the label asks for it;
                // otherwise it stays as the click left it.
                if (((ActionItem) this.sheetHolder).label.closesSheet) {
                    ModalBottomSheetXKt$ModalBottomSheetX$4$2$4$1$1$1$1 hideTask = new ModalBottomSheetXKt$ModalBottomSheetX$4$2$4$1$1$1$1(this.sheetState, null);
                    kotlinx.coroutines.G_2.B(this.scope, null, null, hideTask, 3);
                }
                return Unit.INSTANCE;
            }
            // Takes the same steps as case 0, with the holder read as a SecondaryActionItem and a
            // different task class built.
            default: {
                HiddenState hiddenState = HiddenState.INSTANCE;
                this.visibleState.setValue(hiddenState);
                ((SecondaryActionItem) this.sheetHolder).label.onClick.invoke();
                if (((SecondaryActionItem) this.sheetHolder).label.closesSheet) {
                    ModalBottomSheetXKt$ModalBottomSheetX$4$2$4$2$2$1$1 hideTask = new ModalBottomSheetXKt$ModalBottomSheetX$4$2$4$2$2$1$1(this.sheetState, null);
                    kotlinx.coroutines.G_2.B(this.scope, null, null, hideTask, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
