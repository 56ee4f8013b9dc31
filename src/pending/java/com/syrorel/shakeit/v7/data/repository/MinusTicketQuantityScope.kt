/*
 * Subtracts the given quantity from the stored ticket count inside a single DataStore edit, then
 * returns the updated preferences.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

internal class MinusTicketQuantityScope(
    private val impl: InventoryRepositoryImpl,
    private val quantity: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): Preferences {
        return impl.preferences.dataStore.edit { pref ->
            val ticketQuantity = PreferenceKeys.InventoryKeys.ticketQuantity
            // If the key is missing, the key's default value is used instead.
            val quantity = pref[ticketQuantity.key] ?: ticketQuantity.defaultValue
            // The local quantity shadows the field, so this.quantity is the constructor argument:
            // stored 5 minus 2 writes 3.
            pref[ticketQuantity.key] = quantity - this.quantity
        }
    }
}
