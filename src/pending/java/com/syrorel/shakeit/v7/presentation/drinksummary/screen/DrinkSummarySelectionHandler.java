/*
 * Handles a selected date-and-summary pair. It stores the pair in shared state first, then passes
 * a DrinkSummaryScreenKt block built from the list state, together with the given scope, to G_2.B.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen;

import functions.Callback;

import androidx.compose.foundation.lazy.x_2;
import androidx.compose.runtime.b0_2;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.G_2;

public final class DrinkSummarySelectionHandler implements Callback {
    public final CoroutineScope scope;
    public final x_2 listState;
    public final b0_2 selectedPair;


    public DrinkSummarySelectionHandler(b0_2 selectedPair, CoroutineScope scope, x_2 listState) {
        this.selectedPair = selectedPair;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a kotlin Pair; because the state is written first, the new
        // selection is already stored when G_2.B is called.
        Pair selection = (Pair) obj;
        selectedPair.setValue(selection);

        DrinkSummaryScreenKt$DrinkSummaryScreen$1$2$1$1$1$1$1 block = new DrinkSummaryScreenKt$DrinkSummaryScreen$1$2$1$1$1$1$1(listState, null);
        G_2.B(scope, null, null, block, 3);

        return Unit.INSTANCE;
    }
}
