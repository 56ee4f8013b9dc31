/*
 * Composable body with one shared instance: it runs only Q() when the low two flag bits equal 2
 * and the composer's z() holds, and otherwise draws AlarmScreens.ScreenContent with 0.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading;

import functions.BiCallback;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

import ui.screen.AlarmScreens;

public final class DreamLoadingComposable implements BiCallback {
    public static final DreamLoadingComposable instance = new DreamLoadingComposable();

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object flags) {
        l_2 composer = (l_2) obj;
        if ((((Number) flags).intValue() & 3) == 2 && ((r_2) composer).z()) {
            ((r_2) composer).Q();
        } else {
            AlarmScreens.ScreenContent(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
