/*
 * Draws the shop grid header: a full-width column holding an enabled reward button followed by a
 * spacer sized from the theme dimensions. Parameter-change bits captured at creation in dirty and
 * dirty1 are shifted and masked into the flags handed to the button. Drawing is skipped when the
 * caller's flags and the composer allow it.
 */
package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions

/**
 * 상점 화면 헤더 레이아웃을 구성하는 람다
 * @param adLoadingState 광고 로딩 상태
 * @param rewardQuantityState 보상 수량 상태
 * @param onRewardClick 보상 버튼 클릭 시 호출되는 함수
 * @param dirty 변경 여부
 * @param dirty1 변경 여부
 */
internal class ShopScreenHeaderLayoutLambda(
    private val adLoadingState: State<Boolean>,
    private val rewardQuantityState: State<Int>,
    private val onRewardClick: () -> Unit,
    private val dirty: Int,
    private val dirty1: Int
) : LazyGridItemScope.(Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // Redraws unless the masked changed bits equal 0b00010000 while the composer is skipping.
        if (changed and 0b01010001 != 0b00010000 || !composer.skipping) {
            Column(Modifier.fillMaxWidth().wrapContentHeight()) {
                ShopRewardButton(
                    true,
                    adLoadingState,
                    rewardQuantityState,
                    onRewardClick,
                    composer,
                    dirty1 shl 6 and 0b1110000000000 or (dirty shr 12 and 0b01110000 or 0b00000110 or (dirty shr 15 and 0b1110000000))
                )
                // Spacer height uses the f2 value of the dimensions read from the composition
                // local.
                val dimensions = composer.consume(LocalShakeItDimensions)
                Spacer(Modifier.height(dimensions.f2), composer, 0)
            }
        } else {
            // Skipping keeps the previously emitted header in place.
            composer.skipToGroupEnd()
        }
    }
}
