package com.syrorel.shakeit.v7.presentation.shop

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import kotlinx.coroutines.flow.FlowCollector

class ShopStateCollector(
    val upstream: FlowCollector<List<ProductDetails>>
) : FlowCollector<ProductDetailsResult> {

    override suspend fun emit(value: ProductDetailsResult) {
        // Products are ordered by their product id; a failed query (no list) gives an empty list.
        val sortedPurchases = value.productDetailsList.orEmpty().sortedBy { it.productId }
        upstream.emit(sortedPurchases)
    }
}
