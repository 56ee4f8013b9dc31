/*
 * Keeps one wrapper object around DrinkInputScreenContent.INSTANCE, created once when this class
 * loads and shared by every use.
 */
package com.syrorel.shakeit.v7.presentation.drink.input.screen;

public abstract class DrinkInputScreenLambdas {
    public static final androidx.compose.runtime.internal.c_2 emptyContent = new androidx.compose.runtime.internal.c_2(-1033361266,
            DrinkInputScreenContent.INSTANCE, false);
}
