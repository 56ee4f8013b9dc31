/*
 * Draws one row of the grid's second list. Given an item scope, an index, a Composer and change
 * flags, it shows the ParcelItem at that index through drinkIntentItem with the shared selection
 * state and click callback, or it skips the row when the flags and the Composer allow.
 */
package app.grid;

import functions.Callback;
import functions.QuadFunction;

import androidx.compose.runtime.State;

import parcel.ParcelItem;

import drinkintent.DrinkIntentFactory;

import java.util.List;

import kotlin.Unit;

public final class ShopRowContent implements QuadFunction {
    public final List items;
    public final V0_2 selectedState;
    public final Callback onItemClick;

    public ShopRowContent(List list, V0_2 mutableState, Callback callback) {
        this.items = list;
        this.selectedState = mutableState;
        this.onItemClick = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.grid.m_2 itemScope = (androidx.compose.foundation.lazy.grid.m_2) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Record whether the index changed, then skip when nothing needs recomposing.
        if ((changed & 0x30) == 0) {
            changed |= ((androidx.compose.runtime.Composer) composer).changed(index) ? 32 : 16;
        }
        // The mask 145 tests bits 1, 16 and 128, and skipping needs bits 16 and 128 set with bit 1
        // clear. So flags of 0 with an unchanged index become 16, and the row is still drawn.
        if ((changed & 145) == 144) {
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        DrinkIntentFactory.drinkIntentItem((ParcelItem) this.items.get(index), this.selectedState, this.onItemClick, composer, 0);
        return Unit.INSTANCE;
    }
}
