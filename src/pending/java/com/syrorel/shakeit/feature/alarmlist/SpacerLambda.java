package com.syrorel.shakeit.feature.alarmlist;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.material3.E1_2;
import androidx.compose.material3.G1_2;
import androidx.compose.material3.v_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Placeholder shapes for the loading state. Id 0 is 130 tall and any other id is 100 tall; both
 * fill the full width.
 */
public final class SpacerLambda implements Function3 {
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
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                r_2 cimpl;
                if ((((Number) changedArg).intValue() & 0x11) == 0x10 && (cimpl = (r_2) composer).z()) {
                    cimpl.Q();
                } else {
                    androidx.compose.ui.q_2 modifier = d0_2.e(d0_2.d(androidx.compose.ui.m_2.a, 1.0F), 130);
                    W0_2 colorsLocal = x_2.a;
                    r_2 composerImpl = (r_2) composer;
                    // The fill color and shape are read from the current theme's composition
                    // locals, so the placeholders follow theme changes.
                    androidx.compose.foundation.layout.k_2.d(composer,
                            androidx.compose.foundation.i_2.d(modifier, ((v_2) composerImpl.j(colorsLocal)).r, ((E1_2) composerImpl.j(G1_2.a)).d));
                }
                return Unit.INSTANCE;
            }
            default -> {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                r_2 cimpl;
                if ((((Number) changedArg).intValue() & 0x11) == 0x10 && (cimpl = (r_2) composer).z()) {
                    cimpl.Q();
                } else {
                    androidx.compose.ui.q_2 modifier = d0_2.e(d0_2.d(androidx.compose.ui.m_2.a, 1.0F), 100);
                    W0_2 colorsLocal = x_2.a;
                    r_2 composerImpl = (r_2) composer;
                    androidx.compose.foundation.layout.k_2.d(composer,
                            androidx.compose.foundation.i_2.d(modifier, ((v_2) composerImpl.j(colorsLocal)).r, ((E1_2) composerImpl.j(G1_2.a)).d));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
