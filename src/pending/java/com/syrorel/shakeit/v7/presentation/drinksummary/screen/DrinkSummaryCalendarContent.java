/*
 * Renders one of two composables with the same two state holders and the same callback, choosing
 * between them by the index passed last to the constructor.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen;

import functions.BiCallback;
import functions.Callback;
import functions.UnitAction;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import kotlin.Unit;

public final class DrinkSummaryCalendarContent implements BiCallback {
    // 0 renders the summary screen, anything else the calendar.
    public final int switching_field;
    public final V0_2 selectedDate;
    public final V0_2 selectedPair;
    public final kotlin.e_2 callback;

    public DrinkSummaryCalendarContent(V0_2 mutableState, V0_2 mutableState2, kotlin.e_2 function, int i, int i2) {
        this.switching_field = i2;
        this.selectedDate = mutableState;
        this.selectedPair = mutableState2;
        this.callback = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                // Branch 0 needs the callback to be a UnitAction and every other branch needs a
                // Callback; a callback of the wrong kind throws a ClassCastException here.
                DrinkSummaryComposablesKt.DrinkSummaryScreen(this.selectedDate, this.selectedPair, (UnitAction) this.callback, (l_2) obj, y_2.K(1));
                break;
            default:
                DrinkSummaryComposablesKt.DrinkSummaryCalendar(this.selectedDate, this.selectedPair, (Callback) this.callback, (l_2) obj, y_2.K(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
