package io.adrop.ads

import ad.banner.AdropSdk
import ad.banner.PreDrawRegistry

/**
 * Creates a PreDrawRegistry for the SDK.
 */
internal class RepositoryFactory(
    private val repository: AdropSdk,
) {
    /**
     * Each call builds a new registry that shares the SDK executor.
     */
    fun create(): PreDrawRegistry = PreDrawRegistry(
        repository.settings,
    )
}
