package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Selected item starts as null. The expanded flag starts as false.
 */
public final class PickerState {
    public final MutableState<PickerItem> selectedItem = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> isScrolling = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final boolean isExpanded() {
        return this.isScrolling.getValue().booleanValue();
    }

    /** Whether the wheel is scrolling, under the name the time picker reads (the same flag as isExpanded). */
    public final boolean isScrollInProgress() {
        return this.isScrolling.getValue().booleanValue();
    }
}
