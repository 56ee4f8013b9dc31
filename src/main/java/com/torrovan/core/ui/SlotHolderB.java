/*
 * Holds one shared composable lambda, built once at class load, that runs CardSlotLambda.ONE and
 * so makes its constant BottomSheetDefaultsBridge.a.a call unless skipped.
 */
package com.torrovan.core.ui;

public abstract class SlotHolderB {
    public static final androidx.compose.runtime.internal.ComposableLambda handleContent;

    static {
        CardSlotLambda slotA = CardSlotLambda.ONE;
        handleContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-391624624, false, slotA);

    }
}
