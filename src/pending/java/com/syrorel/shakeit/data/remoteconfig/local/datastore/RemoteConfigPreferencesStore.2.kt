package com.syrorel.shakeit.data.remoteconfig.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RemoteConfigPreferencesStore(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * A missing or blank stored value falls back to the key's default; any other text that is not
     * "true" (ignoring case) reads as false.
     */
    suspend fun getBoolean(key: RemoteConfigKey): Boolean =
        readString(key).ifBlank { key.defaultValue }.toBoolean()

    /**
     * Throws NumberFormatException if the stored text or the default is not a valid Long.
     */
    suspend fun getLong(key: RemoteConfigKey): Long =
        readString(key).ifBlank { key.defaultValue }.toLong()

    /**
     * Every value is stored as its toString() text, so the typed getters parse it back; all
     * entries are written in one atomic edit.
     */
    suspend fun save(entries: Map<String, Any>) {
        withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                entries.forEach { (key, value) ->
                    preferences[stringPreferencesKey(key)] = value.toString()
                }
            }
        }
    }

    /**
     * Returns an empty string when the key has never been saved.
     */
    suspend fun readString(key: RemoteConfigKey): String = withContext(Dispatchers.IO) {
        dataStore.data.first()[stringPreferencesKey(key.key)] ?: ""
    }
}
