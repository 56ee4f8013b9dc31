/*
 * Turns each preferences snapshot from the wrapped flow into the reminder-enabled flag, one
 * Boolean per upstream emission.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import preferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReminderEnabledFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { preferences ->
            val reminderEnabled = PreferenceKeys.CupSizeKeys.reminderEnabled
            // A missing key falls back to its default, so collectors never receive null.
            collector.emit(preferences[reminderEnabled.key] ?: reminderEnabled.defaultValue)
        }
    }
}
