/*
 * Draws one in-app product cell of the shop grid per index by looking up the SkuDetails at that
 * index and rendering its item layout with the shared click handler.
 */
package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import com.android.billingclient.api.SkuDetails

/**
 * 상점 화면의 인앱 상품 리스트를 구성하는 람다
 * @param inAppProductList 인앱 상품 리스트
 * @param onInAppProductItemClick 아이템 클릭 시 호출되는 함수
 * @param dirty 변경 여부
 */
internal class ShopScreenInAppProductsLambda(
    private val inAppProductList: List<SkuDetails>,
    private val onInAppProductItemClick: (SkuDetails) -> Unit,
    private val dirty: Int
) : LazyGridItemScope.(Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // When the caller leaves the index bits unset, the composer is asked whether the index
        // changed, marking 0b00100000 if so and 0b00010000 otherwise.
        if (changed and 0b01110000 == 0) {
            flags = flags or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        if (flags and 0b1011010001 != 0b10010000 || !composer.skipping) {
            // The index must lie within the list.
            val data = inAppProductList[index]
            InAppProductItemLayout(
                data,
                onInAppProductItemClick,
                composer,
                dirty shr 21 and 0b01110000 or 0b00001000
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
