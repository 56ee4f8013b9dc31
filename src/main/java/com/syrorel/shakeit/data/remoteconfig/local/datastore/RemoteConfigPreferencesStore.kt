/*
 * Persists remote config values in a Preferences DataStore as strings and reads them back by
 * RemoteConfigKey. save writes a whole map in one edit on the IO dispatcher. readString takes the
 * first snapshot, falling back to the key's default, and getLong and getBoolean parse that text.
 * getStringStream emits again on every DataStore change.
 */
package com.syrorel.shakeit.data.remoteconfig.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class RemoteConfigPreferencesStore(@JvmField val dataStore: DataStore<Preferences>) {
    suspend fun save(values: Map<String, Any>): Preferences {
        return withContext(Dispatchers.IO) {
            dataStore.edit { prefs ->
                values.forEach { (key, value) ->
                    // Every value is stored as its toString() text; the typed getters parse it back.
                    prefs[stringPreferencesKey(key)] = value.toString()
                }
            }
        }
    }

    suspend fun getLong(key: RemoteConfigKey): Long {
        // toLong throws NumberFormatException when the stored or default text is not a whole
        // number, e.g. "1.5".
        return readString(key).toLong()
    }

    suspend fun getBoolean(key: RemoteConfigKey): Boolean {
        // toBoolean gives true only for "true" in any letter case; any other text, such as "1",
        // gives false.
        return readString(key).toBoolean()
    }

    fun getStringStream(key: RemoteConfigKey): Flow<String> {
        return flow {
            dataStore.data.collect(RemoteConfigStringStreamCollector(this, key))
        }
    }

    suspend fun readString(key: RemoteConfigKey): String {
        return withContext(Dispatchers.IO) {
            flow<String?> {
                dataStore.data.collect(RemoteConfigStringReadCollector(this, key))
            }
                .first()
                ?: key.defaultValue
        }
    }
}
