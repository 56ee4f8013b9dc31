/*
 * A non-instantiable holder whose one static method forwards the record, the composer and the
 * change bits unchanged to DrinkSummaryRecordItem in DrinkSummaryComposablesKtKt.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen;

import androidx.compose.runtime.Composer;

import summary.DrinkSummaryRecord;

/**
 * The drink summary's record row for callers that pass the composer (IndexedComposableLambda kind 7, the lowered
 * list's item): Kotlin can't pass a composer to a composable, Java can.
 */
public final class DrinkSummaryItemCalls {
    private DrinkSummaryItemCalls() {
    }

    /**
     * changed carries the caller's change bits for record and is passed on as given.
     */
    public static void DrinkSummaryScreen(DrinkSummaryRecord record, Composer composer, int changed) {
        DrinkSummaryComposablesKtKt.DrinkSummaryRecordItem(record, composer, changed);
    }
}
