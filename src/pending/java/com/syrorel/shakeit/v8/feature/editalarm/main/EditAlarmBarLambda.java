/*
 * Draws the edit-alarm bar by calling h_2.e with the captured colorScheme and a modifier chained
 * from Modifier.Companion, following Compose's changed-flag handling.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.material3.Y1_2;

import functions.BiCallback;

import kotlin.Unit;

public final class EditAlarmBarLambda implements BiCallback {
    public final Y1_2 colorScheme;

    public EditAlarmBarLambda(Y1_2 colorScheme) {
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 $composer;
        int $changed;
        $composer = (androidx.compose.runtime.l_2) obj;
        // The composer's z() is consulted only when the low two bits of $changed equal 2: true
        // leads to Q(), and false draws. A $changed of 2 takes that check, while 3 or 0 draw at
        // once in the outer else branch.
        $changed = ((Number) obj2).intValue();
        // 변경이 없고 건너뛸 수 있으면 재구성 생략
        if (($changed & 3) == 2) {
            androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) $composer;
            if (composerImpl.z()) {
                composerImpl.Q();
            } else {
                androidx.compose.ui.q_2 modifier = androidx.compose.foundation.layout.k_2.s(androidx.compose.ui.Modifier.Companion).P(d0_2.c);
                androidx.compose.material3.h_2.e(colorScheme, modifier, null, $composer, 0);
            }
        } else {
            androidx.compose.ui.q_2 modifier = androidx.compose.foundation.layout.k_2.s(androidx.compose.ui.Modifier.Companion).P(d0_2.c);
            androidx.compose.material3.h_2.e(colorScheme, modifier, null, $composer, 0);
        }
        return Unit.INSTANCE;
    }
}
