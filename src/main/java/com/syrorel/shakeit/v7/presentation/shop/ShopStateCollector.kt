package com.syrorel.shakeit.v7.presentation.shop

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.flow.FlowCollector

class ShopStateCollector(
    val upstream: FlowCollector<List<Purchase>>
) : FlowCollector<PurchasesResult> {

    override suspend fun emit(value: PurchasesResult) {
        // Purchases are ordered by their first product id. A purchase with no products makes
        // first() throw.
        val sortedPurchases = value.purchasesList.sortedBy { it.products.first() }
        upstream.emit(sortedPurchases)
    }
}
