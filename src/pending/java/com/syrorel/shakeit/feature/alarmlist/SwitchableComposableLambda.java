/*
 * Implements a two-argument function that is invoked with a composer and an integer of change
 * flags. The constructor stores a colors value and an id, and invoke switches on that id. Each
 * branch either calls Q on the composer or builds a modifier and passes colors, the modifier,
 * null, the composer and 0 to h_2.e, then returns Unit.INSTANCE.
 */
package com.syrorel.shakeit.feature.alarmlist;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.material3.Y1_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All three ids draw the same content with the same modifier, so the id currently changes nothing
 * that is drawn.
 */
public final class SwitchableComposableLambda implements Function2 {
    /**
     * Ids 0 and 1 have their own cases; any other value, negative ones included, takes the default
     * branch.
     */
    public final int composableId;
    public final Y1_2 colors;

    /**
     * Neither argument is checked, so a null colors is stored as given.
     */
    public SwitchableComposableLambda(final Y1_2 colors, int composableId) {
        this.composableId = composableId;
        this.colors = colors;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (composableId) {
            case 0 -> {
                // A composerArg of another type throws ClassCastException here, and changedArg
                // must be a Number.
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                r_2 cimpl;
                // When the low two bits equal 2 and the composer reports it can skip, drawing is
                // skipped and the previous output stays. Any other flag value always redraws.
                if ((((Number) changedArg).intValue() & 3) == 2 && (cimpl = (r_2) composer).z()) {
                    cimpl.Q();
                } else {
                    q_2 modifier = androidx.compose.foundation.layout.k_2.s(androidx.compose.ui.Modifier.Companion).P(d0_2.c);
                    androidx.compose.material3.h_2.e(colors, modifier, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                r_2 cimpl;
                // Because && short-circuits, the r_2 cast and z() run only when the low bits equal
                // 2; for example, a flag of 6 gives 6 & 3 = 2 and reaches z(), while 7 gives 3 and
                // redraws.
                if ((((Number) changedArg).intValue() & 3) == 2 && (cimpl = (r_2) composer).z()) {
                    cimpl.Q();
                } else {
                    // The modifier is rebuilt on every redraw by applying k_2.s to
                    // Modifier.Companion and then P with d0_2.c.
                    q_2 modifier = androidx.compose.foundation.layout.k_2.s(androidx.compose.ui.Modifier.Companion).P(d0_2.c);
                    androidx.compose.material3.h_2.e(colors, modifier, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default -> {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                r_2 cimpl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (cimpl = (r_2) composer).z()) {
                    cimpl.Q();
                } else {
                    q_2 modifier = androidx.compose.foundation.layout.k_2.s(androidx.compose.ui.Modifier.Companion).P(d0_2.c);
                    androidx.compose.material3.h_2.e(colors, modifier, null, composer, 0);
                }
                // Both paths return Unit.INSTANCE because Function2 must return an Object.
                return Unit.INSTANCE;
            }
        }
    }
}
