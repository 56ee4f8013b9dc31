/*
 * Gives every grid item it is applied to the same fixed span of cellCount cells.
 */
package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * 그리드 아이템의 Span을 설정합니다.
 */
internal class ShopScreenGridSpan8(private val cellCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * The scope is unused, so the span never depends on the grid's line size.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(cellCount)
}
