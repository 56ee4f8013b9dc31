package com.torrovan.core.ui;

/**
 * Holds a cached composable built from kind 1 of CardSlotLambda.
 */
public abstract class SlotHolderB {
    public static final androidx.compose.runtime.internal.c_2 handleContent;

    static {
        CardSlotLambda slotA = CardSlotLambda.ONE;
        handleContent = new androidx.compose.runtime.internal.c_2(-391624624, slotA, false);

    }
}
