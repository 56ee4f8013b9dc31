/*
 * Assigns each grid item it is applied to one constant span of cellCount cells.
 */
package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * 그리드 아이템의 Span을 설정합니다.
 */
internal class ShopScreenGridSpan9(private val cellCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * The scope is never read, so every item gets cellCount regardless of position.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(cellCount)
}
