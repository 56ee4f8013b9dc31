/*
 * Supplies the body of the first item of the summary lazy list. Unless the composer takes the skip
 * path, it emits a k_2.d element built with the horizontal theme spacing, then the empty-summary
 * content, then a second k_2.d element built with the vertical spacing, and finally the calendar.
 * The calendar's selection callback is a DrinkSummarySelectionHandler kept across recompositions
 * and rebuilt only when the scope or the list state changes.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen;

import functions.Callback;
import functions.DialogContent;
import theme.Spacing;
import theme.ThemeLocals;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.lazy.x_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class DrinkSummaryItemContent implements DialogContent {
    public final V0_2 selectedDate;
    public final V0_2 selectedPair;
    public final CoroutineScope scope;
    public final x_2 listState;
    public final b0_2 selectedPairState;

    public DrinkSummaryItemContent(
            V0_2 selectedDate,
            V0_2 selectedPair,
            CoroutineScope scope,
            x_2 listState,
            b0_2 selectedPairState
    ) {
        this.selectedDate = selectedDate;
        this.selectedPair = selectedPair;
        this.scope = scope;
        this.listState = listState;
        this.selectedPairState = selectedPairState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.d_2 helper = (androidx.compose.foundation.lazy.d_2) obj;
        androidx.compose.foundation.lazy.d_2 InvokeLambda = helper;
        // The untyped entry point casts the item scope and the composer and unboxes the flags,
        // which must be a Number, then forwards all three to the typed overload.
        invoke(InvokeLambda, (l_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    private final void invoke(androidx.compose.foundation.lazy.d_2 helper, l_2 composer, int i) {
        r_2 skipComposer;
        // For example, flags of 16 give 16 & 17 = 16 and reach the skip check, while 0 or 17 fail
        // the test, so the full body is emitted.
        if ((i & 17) == 16 && (skipComposer = (r_2) composer).z()) {

            skipComposer.Q();
        } else {
            r_2 firstComposer = (r_2) composer;
            firstComposer.W(37169337);
            W0_2 spacingLocal = ThemeLocals.spacingLocal;
            Spacing firstSpacing = (Spacing) firstComposer.j(spacingLocal);
            firstComposer.p(false);
            // The horizontal value sizes only the first element; the second element, after the
            // empty summary, uses the vertical value.
            float horizontal = firstSpacing.horizontal;
            Modifier modifier = Modifier.Companion;

            k_2.d(composer, d0_2.e(modifier, horizontal));

            DrinkSummaryComposablesKt.EmptyDrinkSummary(composer, 0);

            r_2 secondComposer = (r_2) composer;
            secondComposer.W(37169337);
            Spacing secondSpacing = (Spacing) secondComposer.j(spacingLocal);
            secondComposer.p(false);

            k_2.d(composer, d0_2.e(modifier, secondSpacing.vertical));

            // Reuse the selection handler unless the scope or list state changed.
            secondComposer.W(-1746271574);
            boolean scopeChanged = secondComposer.h(scope);
            // The single | runs both change checks on every pass, rather than stopping at the
            // first one that is true.
            boolean changed = scopeChanged | secondComposer.f(listState);
            Object remembered = secondComposer.K();
            // On the first pass nothing is stored yet, so the Empty sentinel forces a new handler
            // even when neither input changed.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                DrinkSummarySelectionHandler selectionHandler = new DrinkSummarySelectionHandler(selectedPairState, scope, listState);
                remembered = selectionHandler;
                secondComposer.g0(remembered);
            }
            Callback rememberedInvokeLambda = (Callback) remembered;
            secondComposer.p(false);

            // Selections made in the calendar go through the remembered handler, which writes them
            // into selectedPairState.
            DrinkSummaryComposablesKt.DrinkSummaryCalendar(selectedDate, selectedPair, rememberedInvokeLambda, composer, 0);
        }
    }
}
