/*
 * Maps each received item set to the ad-free products whose ids it recognizes and passes that
 * product set downstream. Items with other ids are skipped, and no expiry check happens here.
 */
package com.syrorel.shakeit.data.inventory.repository

import com.syrorel.shakeit.domain.inventory.model.AdFreeProduct
import kotlinx.coroutines.flow.FlowCollector
import model.InventoryItem

class OwnedAdFreeProductsCollector(
    private val downstream: FlowCollector<Set<AdFreeProduct>>,
) : FlowCollector<Set<InventoryItem>> {
    override suspend fun emit(value: Set<InventoryItem>) {
        val adFreeItems = mutableSetOf<AdFreeProduct>()
        value.forEach { item ->
            when (item.id) {
                "ITEM_ID_AD_FREE_D15" -> {
                    adFreeItems += AdFreeProduct.D15
                }

                "ITEM_ID_AD_FREE_D30" -> {
                    adFreeItems += AdFreeProduct.D30
                }

                "ITEM_ID_AD_FREE_D1" -> {
                    adFreeItems += AdFreeProduct.D1
                }

                "ITEM_ID_AD_FREE_D7" -> {
                    adFreeItems += AdFreeProduct.D7
                }
            }
        }
        // An input with no recognized id still produces an emission, as an empty set, and items
        // that share an id collapse into one product.
        downstream.emit(adFreeItems)
    }
}
