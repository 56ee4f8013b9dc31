/*
 * Provides one shared composable body that draws nothing; it only tests the change flags and, in
 * one case, hands control back to the composer.
 */
package com.syrorel.shakeit.v7.presentation.drink.input.screen;

import functions.BiCallback;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

public final class DrinkInputScreenContent implements BiCallback {
    public static final DrinkInputScreenContent INSTANCE = new DrinkInputScreenContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        // Nothing to draw; only skip the group when the composer allows it.
        if ((((Number) obj2).intValue() & 3) == 2) {
            r_2 composerImpl = (r_2) composer;
            if (composerImpl.z()) {
                composerImpl.Q();
            }
        }
        return Unit.INSTANCE;
    }
}
