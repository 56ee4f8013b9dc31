/*
 * Holds one shared composable lambda around CommonComposableContent, which CommonSheetLayout
 * passes as its empty content.
 */
package com.syrorel.shakeit.v7.presentation.common;

public abstract class CommonComposables {
    public static final androidx.compose.runtime.internal.c_2 content =
            new androidx.compose.runtime.internal.c_2(2024746040,
                    CommonComposableContent.INSTANCE,
                    false);
}
