/*
 * Returns the my-day native ad unit ID, or null when inventory has any item or the my-day ad flag
 * is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getMyDayNativeAdUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    // A non-empty set short-circuits before the config store is touched.
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_MY_DAY_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_NATIVE_MY_DAY_ID)
}
