package com.syrorel.shakeit.v7.presentation.shop

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.t_2
import kotlinx.coroutines.flow.FlowCollector

class ShopStateCollector(
    val upstream: FlowCollector<List<Purchase>>
) : FlowCollector<t_2> {

    override suspend fun emit(value: t_2) {
        // Purchases are ordered by their first product id. A purchase with no products makes
        // first() throw.
        val sortedPurchases = value.a.sortedBy { it.products.first() }
        upstream.emit(sortedPurchases)
    }
}
