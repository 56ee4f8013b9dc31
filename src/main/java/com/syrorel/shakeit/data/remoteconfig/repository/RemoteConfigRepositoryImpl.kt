/*
 * Copies remote config values into a local preferences store and answers reads from that local
 * copy. A call to save fetches every key known to RemoteConfigKey and writes them all at once.
 * getLong never contacts the remote source, so fetched values only become visible after save has
 * run.
 */
package com.syrorel.shakeit.data.remoteconfig.repository

import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.coroutineScope
import logging.AdErrorLogger

class RemoteConfigRepositoryImpl(
    @JvmField val remoteConfig: RemoteConfigDataSource,
    @JvmField val localStore: RemoteConfigPreferencesStore,
) {
    /**
     * Reads only the local store.
     */
    suspend fun getLong(key: RemoteConfigKey): Long = localStore.getLong(key)

    // Copies every remote value into the local store; a key that fails to load keeps its default value.
    suspend fun save() = coroutineScope {
        val entries = buildMap {
            for (key in RemoteConfigKey.entries) {
                // Entries are keyed by the key string, so two enum entries with the same string
                // would leave only the later value.
                put(
                    key = key.key,
                    value = runCatching { remoteConfig.getValue(key.key) }
                        .onFailure(AdErrorLogger::errorThrowable)
                        .getOrDefault(key.defaultValue)
                )
            }
        }
        // Runs once after the loop. Each fetch failure is already caught, so one bad key never
        // stops the others from being saved.
        localStore.save(entries)
    }
}
