package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * 그리드 아이템의 스팬을 결정하는 람다
 * @param cellCount 그리드의 셀 개수
 */
internal class ShopScreenFixedSpanCountLambda(
    private val cellCount: Int
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        // The item index p2 is ignored, so every item in the block gets the same full span.
        return GridItemSpan(cellCount)
    }
}
