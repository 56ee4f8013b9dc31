package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.runtime.O0_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.y_2;

/**
 * Selected item starts as null. The expanded flag starts as false.
 */
public final class PickerState {
    public final b0_2 selectedValue = y_2.A(null);
    public final b0_2 expanded = y_2.A(Boolean.FALSE);

    public final boolean isExpanded() {
        return ((Boolean) ((O0_2) this.expanded).getValue()).booleanValue();
    }
}
