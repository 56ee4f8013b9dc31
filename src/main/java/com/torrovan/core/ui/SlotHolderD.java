/*
 * Holds one shared composable lambda, built once at class load, that runs
 * ScaffoldSlotLambda.INSTANCE to invoke or skip the content handed to it.
 */
package com.torrovan.core.ui;

public abstract class SlotHolderD {
    public static final androidx.compose.runtime.internal.ComposableLambda contentWrapper;

    static {
        contentWrapper = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1094282792, false, ScaffoldSlotLambda.INSTANCE);

    }
}
