/*
 * Exposes the stored last-fired alarm id as an Int stream, one value per preferences snapshot,
 * which matches the id upstream LastFiredAlarmFlow takes.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import pb.PreferenceKeys

class LastFiredIndexFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.map { prefs ->
            val key = PreferenceKeys.Keys.lastFiredAlarmId
            // An absent key yields its default, so every snapshot emits a value.
            prefs[key.key] ?: key.defaultValue
        }.collect(collector)
    }
}
