/*
 * For each preferences snapshot, reads the stored set of valid item ids, falls back to the key's
 * default when it is absent, and forwards the set downstream.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceSetCollector(
    private val downstream: FlowCollector<Set<String>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val validItemIds = PreferenceKeys.InventoryKeys.validItemIds
        downstream.emit(value[validItemIds.key] ?: validItemIds.defaultValue)
    }
}
