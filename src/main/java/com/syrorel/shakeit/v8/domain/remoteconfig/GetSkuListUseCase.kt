/*
 * Reads the comma-separated SKU list from local remote-config storage and returns its trimmed
 * entries.
 */
package com.syrorel.shakeit.v8.domain.remoteconfig

import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey

class GetSkuListUseCase(val repository: RemoteConfigRepositoryDependencies) {

    suspend operator fun invoke(): List<String> {
        val skuList = repository.localStore
            .readString(RemoteConfigKey.SKU_LIST)

        // An empty stored value gives one empty entry, not an empty list.
        return skuList
            .split(",")
            .map { it.trim() }
    }
}
