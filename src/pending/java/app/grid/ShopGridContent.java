/*
 * Fills a lazy grid with the shop screen in a fixed order: an opening reward button, one cell per
 * product, blank filler cells, an optional second reward button, a spacer, a title, one row per
 * entry of a second list, and a terms row. The ad-removed flag, reward count and product list are
 * read from their states once at the start of each call. The reward date and count states
 * themselves are handed to the reward button content.
 */
package app.grid;

import functions.Callback;
import functions.UnitAction;

import androidx.compose.runtime.State;

import app.ads.compose.CalendarLambda;
import app.ui.composable.EnterChatLambda;
import gridhelpers.GridItemHelpers;
import app.lambda.DispatchLambda;

import java.util.List;

import kotlin.Unit;

public final class ShopGridContent implements Callback {
    public final V0_2 adRemovedState;
    public final V0_2 rewardCountState;
    public final V0_2 productsState;
    public final V0_2 rewardEnabledState;
    public final V0_2 rewardDateState;
    public final UnitAction onRewardClick;
    public final Callback onProductClick;
    public final V0_2 selectedState;
    public final Callback onDismiss;

    public ShopGridContent(V0_2 mutableState, V0_2 mutableState2, V0_2 mutableState3, V0_2 mutableState4, V0_2 mutableState5, UnitAction unitAction, Callback callback, V0_2 mutableState6, Callback callback2) {
        this.adRemovedState = mutableState;
        this.rewardCountState = mutableState2;
        this.productsState = mutableState3;
        this.rewardEnabledState = mutableState4;
        this.rewardDateState = mutableState5;
        this.onRewardClick = unitAction;
        this.onProductClick = callback;
        this.selectedState = mutableState6;
        this.onDismiss = callback2;
    }

    @Override
    public final Object invoke(Object obj) {
        final androidx.compose.foundation.lazy.grid.j scope = (androidx.compose.foundation.lazy.grid.j) obj;
        final boolean adRemoved = (Boolean) this.adRemovedState.getValue();
        final int intValue = ((Number) this.rewardCountState.getValue()).intValue();
        final List list = (List) this.productsState.getValue();
        GridItemHelpers.item(scope, new DispatchLambda(7), "contentTypeRewardButton", new androidx.compose.runtime.internal.ComposableLambda(-1919011315, new GridItemsContent(adRemoved, intValue, this.rewardDateState, this.rewardCountState, this.onRewardClick), true), 1);
        final Callback callback = this.onProductClick;
        // Product cells take their keys from LookupLambda mode 0, which reads the c field of each
        // product, and each cell's content receives the list and onProductClick.
        GridItemHelpers.items(scope, list.size(), new LookupLambda(list, 0), null, new DispatchLambda(8), new androidx.compose.runtime.internal.ComposableLambda(-1710409100, new CalendarLambda(1, list, callback), true), 4);
        // Fill the last row of the two-column grid with empty cells.
        int size = 2 - (list.size() % 2);
        // With 5 products, size is 1 and one empty cell is added. With 4 products, or none, size
        // is 2 and nothing is added.
        if (size != 2) {
            for (int i = 0; i < size; i++) {
                GridItemHelpers.item(scope, null, null, ComposableSingletons.emptyItemContent, 7);
            }
        }
        // The second reward button appears only when ads are removed and at least one reward
        // remains, judged from the values read at the start.
        if (adRemoved && intValue > 0) {
            GridItemHelpers.item(scope, new DispatchLambda(9), "contentTypeRewardButton", new androidx.compose.runtime.internal.ComposableLambda(-943737249, new EnterChatLambda(this.rewardDateState, 1, this.rewardCountState, this.onRewardClick), true), 1);
        }
        GridItemHelpers.item(scope, new DispatchLambda(10), "contentTypeSpacer", ComposableSingletons.spacerItemContent, 1);
        GridItemHelpers.item(scope, new DispatchLambda(4), "contentTypeAdRemoveTitle", ComposableSingletons.adRemoveTitleContent, 1);
        List list2 = (List) this.rewardEnabledState.getValue();
        // Unlike the product cells, these rows take no key lambda and pass SlotCallbacks(0) in the
        // next slot; each row's content gets the list, selectedState and onDismiss.
        GridItemHelpers.items(scope, list2.size(), null, new SlotCallbacks(0), new DispatchLambda(5), new androidx.compose.runtime.internal.ComposableLambda(737689515, new ShopRowContent(list2, this.selectedState, this.onDismiss), true), 2);
        GridItemHelpers.item(scope, new DispatchLambda(6), "contentTypeTos", ComposableSingletons.tosItemContent, 1);
        return Unit.INSTANCE;
    }
}
