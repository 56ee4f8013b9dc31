package com.syrorel.shakeit.v7.presentation.main.shop.screen

import com.android.billingclient.api.SkuDetails

/**
 * 인앱 상품의 SKU를 반환하는 람다
 * @param inAppProductList 인앱 상품 리스트
 */
internal class ShopScreenInAppSkuLambda(
    private val inAppProductList: List<SkuDetails>
) : (Int) -> String {
    override fun invoke(p1: Int): String {
        // The index must be valid for inAppProductList. The SKU string becomes the item key, so
        // duplicate SKUs give duplicate keys.
        return inAppProductList[p1].sku
    }
}
