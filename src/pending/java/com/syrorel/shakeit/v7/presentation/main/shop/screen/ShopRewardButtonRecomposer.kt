package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * 보상 버튼 레이아웃을 다시 구성할 때 호출되는 클래스
 * @param enabled 버튼이 클릭 가능한 상태인지 나타내는 값
 * @param adLoadingState 광고가 로딩 중인지 나타내는 상태
 * @param rewardQuantityState 광고 보상 수량을 나타내는 상태
 * @param onClick 버튼 클릭 시 호출되는 함수
 * @param changed 버튼의 상태가 변경되었는지 나타내는 값
 */
internal class ShopRewardButtonRecomposer(
    private val enabled: Boolean,
    private val adLoadingState: State<Boolean>,
    private val rewardQuantityState: State<Int>,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // Forwards the captured arguments unchanged; only the flags differ, with the lowest bit
        // always set. The same enabled value is reused on every rerun.
        ShopRewardButton(
            enabled,
            adLoadingState,
            rewardQuantityState,
            onClick,
            composer,
            changed or 0b1
        )
    }
}
