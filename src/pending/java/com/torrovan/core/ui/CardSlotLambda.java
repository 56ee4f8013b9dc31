package com.torrovan.core.ui;

import androidx.compose.foundation.layout.m0_2;

import java.util.WeakHashMap;

/**
 * Shared slot bodies chosen by kind: 0 draws nothing, 1 draws the library default component, and
 * other values return insets instead of Unit.
 */
public final class CardSlotLambda implements S9.p_2 {

    public static final CardSlotLambda ZERO = new CardSlotLambda(0);
    public static final CardSlotLambda ONE = new CardSlotLambda(1);
    public static final CardSlotLambda TWO = new CardSlotLambda(2);

    public final int kind;

    public CardSlotLambda(int n) {
        this.kind = n;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.A_2 unit = kotlin.A_2.a;
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                // Mask 0x3 == 2 means no change is reported; kind 0 still returns Unit either way,
                // because it has nothing to draw.
                if ((((Number) changedArg).intValue() & 0x3) == 2) {
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.Q();
                    }
                }
                return unit;
            }
            case 1: {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                if ((((Number) changedArg).intValue() & 0x3) == 2) {
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.Q();
                        return unit;
                    }
                }
                // Flag 196608 marks the null and zero arguments as defaults, so the library picks
                // its own values.
                androidx.compose.material3.m_2.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                return unit;
            }
            default: {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Number) changedArg).intValue();
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                // Opens a group that the p(false) call closes; both calls must stay together.
                composerImpl.W(420118513);
                androidx.compose.material3.m_2 defaults = androidx.compose.material3.m_2.a;
                WeakHashMap viewMap = m0_2.v;
                androidx.compose.foundation.layout.g0_2 insets = androidx.compose.foundation.layout.e_2.e(composerImpl).k;
                // Wraps the system insets with side mask 48, limiting them to a subset of edges.
                // Callers of this kind get insets, not Unit.
                androidx.compose.foundation.layout.P_2 limitedInsets = new androidx.compose.foundation.layout.P_2(insets, 48);
                composerImpl.p(false);
                return limitedInsets;
            }
        }
    }
}
