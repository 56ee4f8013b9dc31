/*
 * Returns the same cellCount span for a grid item whatever the scope, taking no index.
 */
package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ShopScreenGridSpanLambda(private val cellCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope): GridItemSpan {
        // A cellCount of 2 gives a two-cell span.
        return GridItemSpan(cellCount)
    }
}
