/*
 * Supplies a fixed span for lazy grid items, so every item covers cellCount cells.
 */
package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * 그리드 아이템의 스팬 카운트를 결정하는 람다
 */
internal class ShopScreenAdRemoveItemsCountLambda(
    private val cellCount: Int
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Scope and index are ignored; the span never varies.
     */
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        return GridItemSpan(cellCount)
    }
}
