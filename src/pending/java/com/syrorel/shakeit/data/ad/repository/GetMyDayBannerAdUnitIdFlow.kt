/*
 * Returns the my-day banner ad unit ID, or null when the inventory set is non-empty or the my-day
 * flag is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getMyDayBannerAdUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    // AD_MY_DAY_ENABLED also gates the my-day native lookup, so both hide together.
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_MY_DAY_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_BANNER_MY_DAY_ID)
}
