/*
 * Buys a shop item if the current ticket count covers its price: it builds an inventory item, adds
 * it, then calls minusTicketQuantityInternal with the price. Each write runs in the repository
 * scope's context.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import rb.InventoryItem
import rb.ShopItem

internal suspend fun InventoryRepositoryImpl.buyShopItemInternal(shopItem: ShopItem) {
    val ticketQuantityFlow = getTicketQuantityFlow()
    val currentQuantity = ticketQuantityFlow.first()
    if (currentQuantity >= shopItem.price) {
        // A null duration leaves the item without expiry; for example, a duration of 60000 expires
        // one minute after purchase.
        val expirationDate = shopItem.durationMillis?.let { System.currentTimeMillis() + it }
        val inventoryItem = InventoryItem(id = shopItem.id,
            categoryId = shopItem.categoryId,
            expiryDateMillis = expirationDate)
        withContext(scope.coroutineContext) {
            addInventoryItemInternal(inventoryItem)
        }
        withContext(scope.coroutineContext) {
            minusTicketQuantityInternal(shopItem.price)
        }
    } else {
        // Too few tickets throws without changing any stored data.
        throw IllegalArgumentException()
    }
}
