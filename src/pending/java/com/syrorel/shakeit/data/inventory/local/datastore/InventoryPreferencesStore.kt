package com.syrorel.shakeit.data.inventory.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class InventoryPreferencesStore(private val dataStore: DataStore<Preferences>) {
    private val ticketQuantityKey = InventoryPreferenceKeys.ticketQuantityKey

    val ticketQuantityFlow: Flow<Int> = dataStore.data.map { it[ticketQuantityKey] }

    val inventoryItemsFlow: Flow<Set<String>> = dataStore.data.map { it[InventoryPreferenceKeys.inventoryItemsKey] }

    suspend fun getTicketQuantity(): Int = withContext(Dispatchers.IO) {
        // first() takes one current snapshot rather than staying subscribed.
        ticketQuantityFlow.first()
    }

    suspend fun setTicketQuantity(value: Int) {
        withContext(Dispatchers.IO) {
            dataStore.edit { it[ticketQuantityKey] = value }
        }
    }

    suspend fun normalizeTicketQuantity() {
        withContext(Dispatchers.IO) {
            // The read and the write happen in one edit transaction, so the clamp sees the latest
            // value. Only negative counts are changed, to 0; zero and positive counts stay as they
            // are.
            dataStore.edit { prefs ->
                val current = prefs[ticketQuantityKey]
                if (current < 0) {
                    prefs[ticketQuantityKey] = 0
                }
            }
        }
    }

    suspend fun addInventoryItemJson(json: String) {
        withContext(Dispatchers.IO) {
            // Copying and writing back inside one edit block means concurrent adds cannot
            // overwrite each other. Because this is a set, adding an identical JSON string twice
            // stores it once.
            dataStore.edit { prefs ->
                val current = prefs[InventoryPreferenceKeys.inventoryItemsKey].toMutableSet()
                current.add(json)
                prefs[InventoryPreferenceKeys.inventoryItemsKey] = current
            }
        }
    }
}
