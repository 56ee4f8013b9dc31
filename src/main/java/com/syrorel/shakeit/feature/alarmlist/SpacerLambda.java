/*
 * Draws a placeholder block with a themed background and the large shape from the current Shapes,
 * used for alarm cards while the list is loading. Two shared instances exist, one per height, and
 * composableId picks the branch: 0 passes 130 and any other value passes 100 to the sizing call.
 */
package com.syrorel.shakeit.feature.alarmlist;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.LocalShapesBridge;
import androidx.compose.material3.ColorSchemeValues;
import androidx.compose.material3.ColorSchemeBridge;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SpacerLambda implements Function3 {
    /**
     * Both instances are created once in the static block, and AlarmListComposables wraps them
     * into its two loading-card lambdas.
     */
    public static final SpacerLambda spacerTall;
    public static final SpacerLambda spacerShort;
    public final int composableId;

    static {
        spacerTall = new SpacerLambda(0);
        spacerShort = new SpacerLambda(1);
    }

    public SpacerLambda(final int composableId) {
        this.composableId = composableId;
    }

    @Override
    public final Object invoke(final Object itemScope, final Object composerArg, final Object changedArg) {
        switch (this.composableId) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                Composer cimpl;
                // Same skip rule as the other item lambdas: with changed & 0x11 equal to 0x10 and
                // the composer skipping, nothing is redrawn.
                if ((((Number) changedArg).intValue() & 0x11) == 0x10 && (cimpl = composer).getSkipping()) {
                    cimpl.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier modifier = d0_2.e(d0_2.d(androidx.compose.ui.Modifier.Companion, 1.0F), 130);
                    // Both values are consumed from the composition, so the placeholder follows
                    // whichever theme is in effect where the list is drawn.
                    ProvidableCompositionLocal colorsLocal = ColorSchemeBridge.a;
                    Composer composerImpl = composer;
                    androidx.compose.foundation.layout.k_2.d(composer,
                            androidx.compose.foundation.FoundationCalls.background(modifier, ColorSchemeValues.r(composerImpl.consume(colorsLocal)), ((Shapes) composerImpl.consume(LocalShapesBridge.a)).getLarge()));
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                Composer cimpl;
                if ((((Number) changedArg).intValue() & 0x11) == 0x10 && (cimpl = composer).getSkipping()) {
                    cimpl.skipToGroupEnd();
                } else {
                    // Only the 100 differs from the branch above; the width, color and shape steps
                    // match, so a change to one branch's look needs the same change in the other.
                    androidx.compose.ui.Modifier modifier = d0_2.e(d0_2.d(androidx.compose.ui.Modifier.Companion, 1.0F), 100);
                    ProvidableCompositionLocal colorsLocal = ColorSchemeBridge.a;
                    Composer composerImpl = composer;
                    androidx.compose.foundation.layout.k_2.d(composer,
                            androidx.compose.foundation.FoundationCalls.background(modifier, ColorSchemeValues.r(composerImpl.consume(colorsLocal)), ((Shapes) composerImpl.consume(LocalShapesBridge.a)).getLarge()));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
