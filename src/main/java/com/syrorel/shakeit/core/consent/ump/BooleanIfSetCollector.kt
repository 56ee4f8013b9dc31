/*
 * Turns a stream of preference snapshots into a stream of one optional boolean, sending null
 * whenever a snapshot holds no entry for the key.
 */
package com.syrorel.shakeit.core.consent.ump

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns the value only when explicitly stored; otherwise null (unset).
 */
internal class BooleanIfSetCollector(
    private val downstream: FlowCollector<Boolean?>,
    private val key: Preferences.Key<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Presence is checked on the map view, so a snapshot without the key yields null instead
        // of a stored value.
        val contains = (value as MutablePreferences).asMap().containsKey(key)
        downstream.emit(if (contains) value[key] else null)
    }
}
