/*
 * Holds one shared composable lambda, built once at class load, whose body CardSlotLambda.ZERO
 * draws nothing.
 */
package com.torrovan.core.ui;

public abstract class SlotHolderA {
    public static final androidx.compose.runtime.internal.ComposableLambda emptyContent;

    static {
        emptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1831090825, false, CardSlotLambda.ZERO);

    }
}
