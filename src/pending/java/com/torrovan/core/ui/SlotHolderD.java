package com.torrovan.core.ui;

/**
 * Holds the cached wrapper that passes through ScaffoldSlotLambda.
 */
public abstract class SlotHolderD {
    public static final androidx.compose.runtime.internal.c_2 contentWrapper;

    static {
        contentWrapper = new androidx.compose.runtime.internal.c_2(-1094282792,ScaffoldSlotLambda.INSTANCE,false);

    }
}
