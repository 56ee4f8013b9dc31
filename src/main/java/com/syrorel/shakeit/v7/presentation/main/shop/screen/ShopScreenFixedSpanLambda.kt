package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * 상점 화면 그리드에서 아이템이 차지할 스팬을 반환하는 람다
 * @param cellCount 그리드의 셀 개수
 */
internal class ShopScreenFixedSpanLambda(
    private val cellCount: Int
) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope): GridItemSpan {
        // Every item gets the same span of cellCount cells, so passing the grid's cell count makes
        // each item fill a whole row.
        return GridItemSpan(cellCount)
    }
}
