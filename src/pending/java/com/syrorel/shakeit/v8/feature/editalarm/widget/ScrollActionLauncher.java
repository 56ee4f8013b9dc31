/*
 * Click action for one picker row, created in LazyItemContent with that row's index. Each invoke
 * builds a fresh PickerKt$LoppingPicker$4$1$1$1$3$1$1 block from the list state and index, passes
 * it with the scope to G_2.B, and returns Unit.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.foundation.lazy.x_2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.G_2;

public final class ScrollActionLauncher implements functions.UnitAction {
    public final CoroutineScope scope;
    public final x_2 listState;
    public final int index;

    public ScrollActionLauncher(CoroutineScope scope, x_2 listState, int i) {
        this.scope = scope;
        this.listState = listState;
        this.index = i;
    }

    @Override // functions.UnitAction
    public final Object invoke() {
        PickerKt$LoppingPicker$4$1$1$1$3$1$1 picker = new PickerKt$LoppingPicker$4$1$1$1$3$1$1(this.listState, this.index, null);
        G_2.B(this.scope, null, null, picker, 3);
        return Unit.INSTANCE;
    }
}
