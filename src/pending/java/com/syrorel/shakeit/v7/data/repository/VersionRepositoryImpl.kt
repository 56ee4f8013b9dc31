/*
 * Reads the recommended and minimum app version numbers as longs from remote config. Each read
 * runs on the dispatcher converted from the injected one, so a suspending caller can call it from
 * any coroutine context.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfig
import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.withContext

class VersionRepositoryImpl(
    private val remoteConfig: RemoteConfig,
    ioDispatcher: kotlinx.coroutines.scheduling.b_2,
) : VersionRepository {
    private val dispatcher =
        dispatch.DispatcherUtils.toDispatcher(ioDispatcher)

    override suspend fun getRecommendedVersion(): Long =
        withContext(dispatcher) {
            remoteConfig.getLong(RemoteConfigKey.RECOMMENDED_VERSION)
        }

    override suspend fun getMinVersion(): Long =
        withContext(dispatcher) {
            remoteConfig.getLong(RemoteConfigKey.MIN_VERSION)
        }
}
