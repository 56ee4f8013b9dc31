/*
 * Zero-argument action that returns what getFirstVisibleItemIndex gives for the held list state.
 * Kind 0 uses the LoppingPicker helper, and any other kind uses the WheelPicker helper.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.foundation.lazy.x_2;

public final class PickerIndexProvider implements functions.UnitAction {
    public final int kind;
    public final x_2 listState;

    public PickerIndexProvider(x_2 listState, int i) {
        this.kind = i;
        this.listState = listState;
    }

    @Override // functions.UnitAction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PickerKt$LoppingPicker$2$1.getFirstVisibleItemIndex(this.listState);
            default:
                return PickerKt$WheelPicker$2$1.getFirstVisibleItemIndex(this.listState);
        }
    }
}
