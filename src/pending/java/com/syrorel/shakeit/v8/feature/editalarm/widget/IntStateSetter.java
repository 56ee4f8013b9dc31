/*
 * Receives a PackedSize, passes an int cut from its packedValue to h on the held K0, and returns
 * Unit. For example, packedValue 0x0000000A00000014 gives 20.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.runtime.K0;

import kotlin.Unit;

public final class IntStateSetter implements functions.Callback {
    public final K0 selectedIndex;

    public IntStateSetter(K0 selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        // the lower 32 bits of the packed size value
        this.selectedIndex.h((int) (((geometry.PackedSize) obj).packedValue & 4294967295L));
        return Unit.INSTANCE;
    }
}
