package com.torrovan.core.ui;

/**
 * Four cached empty composables. Each key must stay unique and stable, because the runtime tells
 * groups apart by key.
 */
public abstract class SlotHolderC {
    public static final androidx.compose.runtime.internal.c_2 firstEmptyContent;
    public static final androidx.compose.runtime.internal.c_2 secondEmptyContent;
    public static final androidx.compose.runtime.internal.c_2 thirdEmptyContent;
    public static final androidx.compose.runtime.internal.c_2 fourthEmptyContent;

    static {
        // Instances are not used in number order; each field keeps its own pairing of key and
        // instance.
        ComposableSlotLambda lambda = ComposableSlotLambda.INSTANCE2;
        firstEmptyContent = new androidx.compose.runtime.internal.c_2(-1417851506,lambda,false);

        lambda = ComposableSlotLambda.INSTANCE1;
        secondEmptyContent = new androidx.compose.runtime.internal.c_2(-139108706,lambda,false);

        lambda = ComposableSlotLambda.INSTANCE0;
        thirdEmptyContent = new androidx.compose.runtime.internal.c_2(-100974691,lambda,false);

        lambda = ComposableSlotLambda.INSTANCE3;
        fourthEmptyContent = new androidx.compose.runtime.internal.c_2(114975870,lambda,false);

    }

}
