/*
 * Stores ad click times in a preferences DataStore, one suspend method per key; each call
 * overwrites the previous value, which the collectors later read back as a nullable Long.
 */
package com.syrorel.shakeit.data.ad.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.coroutineScope

class AdPreferencesStore(private val dataStore: DataStore<Preferences>) {
    suspend fun saveAfterAlarmAdClickTimestamp(timestamp: Long) {
        coroutineScope {
            // edit suspends until the new timestamp is written, so callers resume only after it is
            // stored.
            dataStore.edit { preferences ->
                preferences[afterAlarmAdClickTimestampKey] = timestamp
            }
        }
    }

    suspend fun saveMissionAdClickTimestamp(timestamp: Long) {
        coroutineScope {
            dataStore.edit { preferences ->
                preferences[missionAdClickTimestampKey] = timestamp
            }
        }
    }
}
