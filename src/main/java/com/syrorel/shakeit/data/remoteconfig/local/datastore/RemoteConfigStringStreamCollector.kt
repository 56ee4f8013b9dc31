/*
 * Turns each Preferences snapshot into the string stored for the key, or the key's default when
 * unset; getStringStream uses it, so it emits once per DataStore update.
 */
package com.syrorel.shakeit.data.remoteconfig.local.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.flow.FlowCollector

class RemoteConfigStringStreamCollector(
    private val upstream: FlowCollector<String>,
    private val key: RemoteConfigKey,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        upstream.emit(value[stringPreferencesKey(key.key)] ?: key.defaultValue)
    }
}
