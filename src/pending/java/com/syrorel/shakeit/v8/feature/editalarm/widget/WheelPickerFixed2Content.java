/*
 * Two-argument callback that renders PickerKt.WheelPickerFixed2. It passes on the composer it
 * receives along with the items, picker state, modifier, color, count, initial index and text
 * style captured at construction, then returns Unit.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.runtime.y_2;
import androidx.compose.ui.q_2;
import androidx.compose.ui.text.N_2;

import java.util.ArrayList;

import kotlin.Unit;

public final class WheelPickerFixed2Content implements functions.BiCallback {
    public final ArrayList items;
    public final PickerState pickerState;
    public final q_2 modifier;
    public final long color;
    public final int count;
    public final Integer initialIndex;
    public final N_2 textStyle;

    public WheelPickerFixed2Content(ArrayList items, PickerState pickerState, q_2 modifier, long color, int count, Integer initialIndex, N_2 textStyle, int i) {
        this.items = items;
        this.pickerState = pickerState;
        this.modifier = modifier;
        this.color = color;
        this.count = count;
        this.initialIndex = initialIndex;
        this.textStyle = textStyle;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are always y_2.K(3073) and never come from the incoming Integer.
        // That Integer is only null-checked by the getClass() call before this.
        int changedFlags = y_2.K(3073);
        PickerKt.WheelPickerFixed2(this.items, this.pickerState, this.modifier, this.color, this.count, this.initialIndex, this.textStyle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
