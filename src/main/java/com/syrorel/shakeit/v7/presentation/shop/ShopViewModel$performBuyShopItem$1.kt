/*
 * Runs the purchase, then clears selectedPurchase whether the purchase succeeded or threw, so the
 * dialog's choice never outlives the attempt.
 */
package com.syrorel.shakeit.v7.presentation.shop

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.parcel.ShopItem

/**
 * ShopViewModel.performBuyShopItem's body (the confirm dialog's buy, through ShopFlowCallback kind 1):
 * the ad-free pass is bought with its ticket price, then the dialog's choice is cleared; a purchase
 * the tickets don't cover is refused by the inventory and leaves the count as it was.
 */
class `ShopViewModel$performBuyShopItem$1`(
    private val viewModel: ShopViewModel,
    private val shopItem: ShopItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure is swallowed here, so the caller learns nothing of it; the item's product
        // and ticketPrice are passed unchanged.
        runCatching { viewModel.inventoryPurchaseUseCase.repository.buyAdFreeProduct(shopItem.product, null, shopItem.ticketPrice) }
        viewModel.selectedPurchase.value = null
    }
}
