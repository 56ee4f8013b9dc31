/*
 * Holds a single static wrapper around DreamLoadingComposable's shared instance, built once at
 * class load.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading;

public abstract class DreamLoadingComposables {
    public static final androidx.compose.runtime.internal.c_2 contentLambda = new androidx.compose.runtime.internal.c_2(-1782273665, DreamLoadingComposable.instance, false);
}
