package com.syrorel.shakeit.data.inventory.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import migration.InventoryMigrations

/**
 * Wraps one preferences DataStore holding an integer count and a set of JSON strings, defaulting
 * to 0 or an empty set when a key is absent.
 */
class InventoryPreferencesStore(
    private val dataStore: DataStore<Preferences>,
    private val migrations: InventoryMigrations,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * first() stops after the current snapshot, so later writes are not seen.
     */
    suspend fun getTicketQuantity(): Int = withContext(dispatcher) {
        dataStore.data.map { preferences ->
            preferences[TICKET_QUANTITY] ?: 0
        }.first()
    }

    suspend fun setTicketQuantity(quantity: Int) {
        withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[TICKET_QUANTITY] = quantity
            }
        }
    }

    /**
     * edit is one read-modify-write transaction, so concurrent adds keep each other's entries.
     */
    suspend fun addInventoryItemJson(itemJson: String) {
        withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                val items = preferences[INVENTORY_ITEMS] ?: emptySet()
                // Because the value is a set, adding a string already stored leaves it unchanged.
                preferences[INVENTORY_ITEMS] = items + itemJson
            }
        }
    }

    /**
     * Emits on every preferences change, including edits to the item set.
     */
    val ticketQuantityFlow = dataStore.data.map { preferences ->
        preferences[TICKET_QUANTITY] ?: 0
    }.flowOn(dispatcher)

    val itemsFlow = dataStore.data.map { preferences ->
        preferences[INVENTORY_ITEMS] ?: emptySet()
    }.flowOn(dispatcher)

    /**
     * Writes 0 only when the key is missing; an existing value is written back unchanged.
     */
    suspend fun normalizeTicketQuantity() {
        withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[TICKET_QUANTITY] = preferences[TICKET_QUANTITY] ?: 0
            }
        }
    }

    companion object {
        private val TICKET_QUANTITY = intPreferencesKey("ticketQuantity")
        private val INVENTORY_ITEMS = stringSetPreferencesKey("inventoryItems")
    }
}
