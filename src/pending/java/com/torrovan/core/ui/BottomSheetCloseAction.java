/*
 * Action bound to one SheetState that returns a value read through
 * ModalBottomSheetXKt$BottomSheetCloseEffect$1$1. It reads getCurrentValue when selector is 0 and
 * getTargetValue for any other selector.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.SheetState;
import functions.UnitAction;

public final class BottomSheetCloseAction implements UnitAction {
    public final int selector;
    public final SheetState sheetState;

    /**
     * The selector is fixed at construction, so each instance always reads the same property.
     */
    public BottomSheetCloseAction(SheetState sheetState, int selector) {
        this.selector = selector;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ModalBottomSheetXKt$BottomSheetCloseEffect$1$1.getCurrentValue(this.sheetState);
            default:
                return ModalBottomSheetXKt$BottomSheetCloseEffect$1$1.getTargetValue(this.sheetState);
        }
    }
}
