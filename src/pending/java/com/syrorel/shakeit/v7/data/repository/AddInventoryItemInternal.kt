/*
 * Adds one inventory item to the repository's preferences store by running an AddInventoryItemEdit
 * inside a DataStore edit, returning the updated preferences.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import rb.InventoryItem

internal suspend fun InventoryRepositoryImpl.addInventoryItemInternal(
    inventoryItem: InventoryItem
): Preferences {
    val addInventoryItemEdit = AddInventoryItemEdit(inventoryItem)
    return preferences.dataStore.edit(addInventoryItemEdit::invoke)
}
