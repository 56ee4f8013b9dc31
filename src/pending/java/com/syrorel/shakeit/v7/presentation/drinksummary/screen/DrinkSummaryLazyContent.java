/*
 * Fills a lazy column for one month's drink summary. The first item holds the calendar area, the
 * second is built from the month and the summary, and then each summary entry gets one item. For
 * example, a summary with three entries yields five list items, and a null summary yields only the
 * first two.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen;

import functions.Callback;
import summary.DrinkSummary;
import summary.DrinkSummaryItem;

import androidx.compose.foundation.S_2;
import androidx.compose.foundation.layout.IndexedComposableLambda;
import androidx.compose.foundation.lazy.x_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.b0_2;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.LocalDate;

public final class DrinkSummaryLazyContent implements Callback {
    public final DrinkSummary summary;
    public final V0_2 selectedDate;
    public final V0_2 selectedDay;
    public final CoroutineScope scope;
    public final x_2 listState;
    public final b0_2 selectedPair;
    public final LocalDate month;


    public DrinkSummaryLazyContent(
            DrinkSummary summary,
            V0_2 selectedDate,
            V0_2 selectedDay,
            CoroutineScope scope,
            x_2 listState,
            b0_2 selectedPair,
            LocalDate month
    ) {
        this.summary = summary;
        this.selectedDate = selectedDate;
        this.selectedDay = selectedDay;
        this.scope = scope;
        this.listState = listState;
        this.selectedPair = selectedPair;
        this.month = month;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.h_2 LazyColumn = (androidx.compose.foundation.lazy.h_2) obj;

        // selectedDay is passed as the item's selectedPair and this selectedPair as its
        // selectedPairState, in the item constructor's parameter order.
        DrinkSummaryItemContent drinkSummaryItemContent = new DrinkSummaryItemContent(selectedDate, selectedDay, scope, listState, selectedPair);
        androidx.compose.foundation.lazy.LazyListItemCalls.item(LazyColumn, null, null,
                new androidx.compose.runtime.internal.c_2(-1913958805, drinkSummaryItemContent, true), 3);

        final LocalDate yearMonth = month;

        // The second item receives the month and the summary unchanged, even when the summary is
        // null.
        S_2 drinkSummaryContentHelper = new S_2(1, yearMonth, summary);

        androidx.compose.foundation.lazy.LazyListItemCalls.item(LazyColumn, null, null,
                new androidx.compose.runtime.internal.c_2(378385172, drinkSummaryContentHelper, true), 3);

        // Only a non-null summary adds rows; entries are added in list order, and every one is
        // wrapped with the same key.
        if (summary != null) {
            ArrayList content = summary.items;
            int size = content.size();
            // The size is read once before the loop, so an entry added to the list during this
            // call is not shown.
            for (int i = 0; i < size; i++) {
                DrinkSummaryItem summaryItem = (DrinkSummaryItem) content.get(i);
                IndexedComposableLambda summaryItemComposeLambda = new IndexedComposableLambda(
                        summaryItem,
                        7
                );

                androidx.compose.foundation.lazy.LazyListItemCalls.item(LazyColumn, null, null,
                        new androidx.compose.runtime.internal.c_2(317440138, summaryItemComposeLambda, true), 3);
            }
        }

        return Unit.INSTANCE;
    }
}
