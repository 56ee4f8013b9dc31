package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import pb.PreferenceKeys.InventoryKeys
import rb.InventoryItem

internal class AddInventoryItemEdit(
    private val inventoryItem: InventoryItem
) {
    // Appends the serialized item to the stored set, falling back to the key's default set
    suspend operator fun invoke(preferences: MutablePreferences) {
        val itemsKey = InventoryKeys.items
        val items = preferences[itemsKey.key] ?: itemsKey.defaultValue
        // The stored set is copied before adding because the preferences value must be replaced,
        // not mutated in place. Adding an equal serialized string twice leaves one entry.
        val updatedItems = items.toMutableSet()
        updatedItems.add(inventoryItem.serialize())
        preferences[itemsKey.key] = updatedItems
    }
}
