/*
 * Zero-argument action that holds a scope, list state, row index, picker state and items. Each
 * invoke builds a new PickerKt$WheelPickerFixed2$5$1$1$2$1$1 block from everything but the scope,
 * passes it with the scope to G_2.B, and returns Unit.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.foundation.lazy.x_2;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.G_2;

public final class WheelPickerFixedLauncher implements functions.UnitAction {
    public final CoroutineScope scope;
    public final x_2 listState;
    public final int index;
    public final PickerState pickerState;
    public final ArrayList items;

    /**
     * The index is the row this action targets and stays fixed for the object's life, so each row
     * needs its own instance.
     */
    public WheelPickerFixedLauncher(CoroutineScope scope, x_2 listState, int i, PickerState pickerState, ArrayList items) {
        this.scope = scope;
        this.listState = listState;
        this.index = i;
        this.pickerState = pickerState;
        this.items = items;
    }

    @Override // functions.UnitAction
    public final Object invoke() {
        PickerKt$WheelPickerFixed2$5$1$1$2$1$1 fixed2 = new PickerKt$WheelPickerFixed2$5$1$1$2$1$1(this.listState, this.index, this.pickerState, this.items, null);
        G_2.B(this.scope, null, null, fixed2, 3);
        return Unit.INSTANCE;
    }
}
