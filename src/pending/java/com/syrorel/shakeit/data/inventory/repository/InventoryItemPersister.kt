/*
 * Turns an inventory item into a JSON object string and appends it to the repository's preferences
 * store.
 */
package com.syrorel.shakeit.data.inventory.repository

import inventory.InventoryItem
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * InventoryItem 영속화 전담 헬퍼
 */
internal class InventoryItemPersister(private val repository: InventoryRepositoryImpl) {
    suspend operator fun invoke(inventoryItem: InventoryItem) {
        val json = buildJsonObject {
            put("itemId", inventoryItem.itemId)
            put("categoryId", inventoryItem.categoryId)
            // dueDateMs is written only when it is non-null, so an item without a due date has
            // just two keys.
            inventoryItem.dueDateMs?.let { put("dueDateMs", it) }
        }.toString()
        repository.preferencesStore.addInventoryItemJson(json)
    }
}
