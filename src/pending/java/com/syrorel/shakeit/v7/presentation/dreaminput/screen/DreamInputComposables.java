package com.syrorel.shakeit.v7.presentation.dreaminput.screen;

public abstract class DreamInputComposables {
    /**
     * A single shared holder for the title composable, created once when the class loads.
     */
    public static final androidx.compose.runtime.internal.c_2 titleLambda = new androidx.compose.runtime.internal.c_2(1791730862, DreamInputTitleComposable.instance, false);
}
