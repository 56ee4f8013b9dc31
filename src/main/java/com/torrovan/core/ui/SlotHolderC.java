/*
 * Builds four shared composable lambdas at class load, each wrapping one ComposableSlotLambda
 * instance under its own fixed key. Every ComposableSlotLambda kind has the same body, so all four
 * draw nothing. They differ only by key and by which instance they hold.
 */
package com.torrovan.core.ui;

public abstract class SlotHolderC {
    public static final androidx.compose.runtime.internal.ComposableLambda firstEmptyContent;
    public static final androidx.compose.runtime.internal.ComposableLambda secondEmptyContent;
    public static final androidx.compose.runtime.internal.ComposableLambda thirdEmptyContent;
    public static final androidx.compose.runtime.internal.ComposableLambda fourthEmptyContent;

    static {
        // The pairing is not in index order: first uses INSTANCE2, second INSTANCE1, third
        // INSTANCE0 and fourth INSTANCE3.
        ComposableSlotLambda lambda = ComposableSlotLambda.INSTANCE2;
        firstEmptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1417851506, false, lambda);

        lambda = ComposableSlotLambda.INSTANCE1;
        secondEmptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-139108706, false, lambda);

        lambda = ComposableSlotLambda.INSTANCE0;
        thirdEmptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-100974691, false, lambda);

        lambda = ComposableSlotLambda.INSTANCE3;
        fourthEmptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(114975870, false, lambda);

    }

}
