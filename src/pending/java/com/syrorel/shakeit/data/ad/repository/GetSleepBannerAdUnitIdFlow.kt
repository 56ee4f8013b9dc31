/*
 * Returns the sleep-screen banner ad unit ID, or null when inventory has any item or the sleep ad
 * flag is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getSleepBannerAdUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    // The inventory check comes before the flag read.
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_SLEEP_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_BANNER_SLEEP_ID)
}
