/*
 * Holds the two loading-placeholder lambdas, created once when the class loads from the tall and
 * short SpacerLambda instances; the false argument creates them untracked.
 */
package com.syrorel.shakeit.feature.alarmlist;

public abstract class AlarmListComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda loadingCardLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondLoadingCardLambda;

    static {
        loadingCardLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1144808404, false, SpacerLambda.spacerTall);
        secondLoadingCardLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-907847261, false, SpacerLambda.spacerShort);
    }
}
