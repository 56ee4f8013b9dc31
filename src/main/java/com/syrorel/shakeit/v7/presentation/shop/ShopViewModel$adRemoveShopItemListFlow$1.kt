/*
 * Emits one list per collection, calling adFreeProducts each time a collector starts, then
 * completes.
 */
package com.syrorel.shakeit.v7.presentation.shop

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import model.parcel.ShopItem
import products.AdFreeProductSource

/** ShopViewModel's ad-free items flow: the shop's ad-free products, read once. */
class `ShopViewModel$adRemoveShopItemListFlow$1`(
    private val adFreeProducts: AdFreeProductSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<List<ShopItem>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ShopItem>>) {
        // A failure in adFreeProducts reaches the collector, since nothing catches it here.
        collector.emit(adFreeProducts())
    }
}
