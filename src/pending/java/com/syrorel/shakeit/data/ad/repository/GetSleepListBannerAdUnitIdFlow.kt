/*
 * Returns the sleep-list banner ad unit ID, or null when the inventory set is non-empty or the
 * sleep-list flag is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getSleepListBannerAdUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    // A separate key from AD_SLEEP_ENABLED, so the sleep and sleep-list banners switch
    // independently.
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_SLEEP_LIST_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_BANNER_SLEEP_LIST_ID)
}
