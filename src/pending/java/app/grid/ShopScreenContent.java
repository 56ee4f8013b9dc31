/*
 * Forwards a Compose call to DrinkIntentFactory.drinkIntentContent with thirteen captured states
 * and handlers, so the whole shop screen content can be run from a two-argument callback that
 * receives a composer and a changed-flags number.
 */
package app.grid;

import functions.BiCallback;
import functions.Callback;
import functions.UnitAction;

import androidx.compose.runtime.State;

import drinkintent.DrinkIntentFactory;

import kotlin.Unit;

/**
 * Holds every state and handler the shop screen content needs, so they can be passed to one
 * composable call from a single two-argument callback.
 */
public final class ShopScreenContent implements BiCallback {
    /**
     * The eight state fields are passed to drinkIntentContent in declaration order, ahead of the
     * handlers, so reordering the fields or constructor parameters must keep the call in step.
     */
    public final V0_2 titleState;
    public final V0_2 subtitleState;
    public final V0_2 priceState;
    public final V0_2 currencyState;
    public final V0_2 countState;
    public final V0_2 enabledState;
    public final V0_2 loadingState;
    public final V0_2 visibleState;
    /**
     * The five handlers follow the states in the call, with a UnitAction at each end and three
     * Callbacks between them.
     */
    public final UnitAction onBuyClick;
    public final Callback onRestoreClick;
    public final Callback onCloseClick;
    public final Callback onErrorClick;
    public final UnitAction onDismissClick;

    /**
     * The trailing int is not stored.
     */
    public ShopScreenContent(V0_2 titleState, V0_2 subtitleState, V0_2 priceState, V0_2 currencyState, V0_2 countState, V0_2 enabledState, V0_2 loadingState, V0_2 visibleState, UnitAction onBuyClick, Callback onRestoreClick, Callback onCloseClick, Callback onErrorClick, UnitAction onDismissClick, int i) {
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.priceState = priceState;
        this.currencyState = currencyState;
        this.countState = countState;
        this.enabledState = enabledState;
        this.loadingState = loadingState;
        this.visibleState = visibleState;
        this.onBuyClick = onBuyClick;
        this.onRestoreClick = onRestoreClick;
        this.onCloseClick = onCloseClick;
        this.onErrorClick = onErrorClick;
        this.onDismissClick = onDismissClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed-flags number in obj2 is cast to Number but its value is dropped;
        // updateChangedFlags(1) is passed instead, so the flags sent on are the same whatever the
        // caller supplies.
        DrinkIntentFactory.drinkIntentContent(this.titleState, this.subtitleState, this.priceState, this.currencyState, this.countState, this.enabledState, this.loadingState, this.visibleState, this.onBuyClick, this.onRestoreClick, this.onCloseClick, this.onErrorClick, this.onDismissClick, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
