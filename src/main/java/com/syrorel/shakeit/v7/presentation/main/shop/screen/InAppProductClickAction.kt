package com.syrorel.shakeit.v7.presentation.main.shop.screen

import com.android.billingclient.api.SkuDetails

/**
 * 인앱 상품 클릭 시 호출되는 액션
 * @param onClick 아이템을 클릭했을 때 호출되는 함수
 * @param data 클릭된 아이템의 데이터
 */
internal class InAppProductClickAction(
    private val onClick: (SkuDetails) -> Unit,
    private val data: SkuDetails
) : () -> Unit {
    override fun invoke() {
        // Hands back the SkuDetails captured at construction, so each click reports its own
        // product.
        onClick(data)
    }
}
