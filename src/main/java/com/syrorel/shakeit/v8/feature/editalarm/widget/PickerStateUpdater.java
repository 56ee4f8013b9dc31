/*
 * Flow collector that copies each emitted PickerItem into the picker state's selectedItem and
 * returns Unit without suspending.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class PickerStateUpdater implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final PickerState pickerState;

    public PickerStateUpdater(PickerState pickerState, int i) {
        this.kind = i;
        this.pickerState = pickerState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Both kinds make the same write. A null value passes the cast and clears the selection.
        // Under the structural equality policy, setting an item equal to the current one does not
        // count as a change.
        switch (this.kind) {
            case 0:
                ((MutableState) this.pickerState.selectedItem).setValue((PickerItem) obj);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.pickerState.selectedItem).setValue((PickerItem) obj);
                return Unit.INSTANCE;
        }
    }
}
