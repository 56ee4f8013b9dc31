package com.syrorel.shakeit.feature.alarmlist;

/**
 * Holds the loading placeholder lambdas as singletons so each composition reuses the same
 * instances.
 */
public abstract class AlarmListComposables {
    public static final androidx.compose.runtime.internal.c_2 loadingCardLambda;
    public static final androidx.compose.runtime.internal.c_2 secondLoadingCardLambda;

    static {
        // The false flag means these lambdas are not tracked for recomposition, which fits because
        // their content never changes.
        loadingCardLambda = new androidx.compose.runtime.internal.c_2(-1144808404, SpacerLambda.spacerTall, false);
        secondLoadingCardLambda = new androidx.compose.runtime.internal.c_2(-907847261, SpacerLambda.spacerShort, false);
    }
}
