package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.runtime.Composer
import com.android.billingclient.api.SkuDetails

/**
 * 인앱 상품 아이템 레이아웃을 다시 구성할 때 호출되는 함수
 * @param data 아이템의 SkuDetails 값
 * @param onClick 아이템을 클릭했을 때 호출되는 함수
 * @param changed 현재 아이템의 상태가 변경되었는지 나타내는 값
 */
internal class InAppProductItemLayoutRecomposer(
    private val data: SkuDetails,
    private val onClick: (SkuDetails) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // The captured flags get the lowest bit set and p2 is ignored, so every rerun uses the
        // same flags.
        InAppProductItemLayout(data, onClick, composer, changed or 0b1)
    }
}
