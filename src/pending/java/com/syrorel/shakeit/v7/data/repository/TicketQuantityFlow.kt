/*
 * Maps each preferences snapshot to the stored ticket quantity, using the key's default value when
 * no quantity has been stored yet.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pb.PreferenceKeys.InventoryKeys

internal fun Flow<Preferences>.toTicketQuantity(): Flow<Int> {
    return map {
        val ticketQuantity = InventoryKeys.ticketQuantity
        it[ticketQuantity.key] ?: ticketQuantity.defaultValue
    }
}
