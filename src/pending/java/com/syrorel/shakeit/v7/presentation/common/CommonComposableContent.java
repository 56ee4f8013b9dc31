/*
 * Empty composable body: it draws nothing and only takes the skip path, when the low two bits of
 * the second argument equal 2 and composerImpl.z() holds.
 */
package com.syrorel.shakeit.v7.presentation.common;

import functions.BiCallback;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

public final class CommonComposableContent implements BiCallback {
    public static final CommonComposableContent INSTANCE = new CommonComposableContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        // For example, 2 or 6 pass the mask test while 0, 1 and 3 do not; in every case Unit is
        // returned.
        if ((((Number) obj2).intValue() & 3) == 2) {
            r_2 composerImpl = (r_2) composer;
            if (composerImpl.z()) {
                composerImpl.Q();
            }
        }
        return Unit.INSTANCE;
    }
}
