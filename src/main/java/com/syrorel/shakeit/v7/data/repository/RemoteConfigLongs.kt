package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey

/** A number from the locally stored remote config, or the key's default when none was synced. */
suspend fun RemoteConfigRepositoryDependencies.getLong(key: RemoteConfigKey): Long = localStore.getLong(key)
