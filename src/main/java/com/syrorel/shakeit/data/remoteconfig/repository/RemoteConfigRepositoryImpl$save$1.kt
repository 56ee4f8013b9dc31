/*
 * Builds a fresh RemoteConfigRepositoryImpl from the dependencies' remote config and local store
 * each time it runs, then calls save, so no repository instance is kept between fetches.
 */
package com.syrorel.shakeit.data.remoteconfig.repository

import kotlinx.coroutines.CoroutineScope

/**
 * The save that a successful fetch launches: every remote value is copied into the local store
 * through RemoteConfigRepositoryImpl.save.
 */
class `RemoteConfigRepositoryImpl$save$1`(
    private val repository: RemoteConfigRepositoryDependencies,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigRepositoryImpl(RemoteConfigDataSource(repository.remoteConfig), repository.localStore).save()
    }
}
