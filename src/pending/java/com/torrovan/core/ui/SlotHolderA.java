package com.torrovan.core.ui;

/**
 * Holds a cached empty composable built from kind 0.
 */
public abstract class SlotHolderA {
    public static final androidx.compose.runtime.internal.c_2 emptyContent;

    static {
        emptyContent = new androidx.compose.runtime.internal.c_2(-1831090825, CardSlotLambda.ZERO, false);

    }
}
