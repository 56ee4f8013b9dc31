package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The remote config as binding 71 holds it (the graph's remote config repository and the default
 * dispatcher): the graph hands it to the initial popup screen. No caller reads a member of it yet.
 */
class FeatureRepository(
    val remoteConfigRepository: RemoteConfigRepositoryDependencies,
    val dispatcher: CoroutineDispatcher,
)
