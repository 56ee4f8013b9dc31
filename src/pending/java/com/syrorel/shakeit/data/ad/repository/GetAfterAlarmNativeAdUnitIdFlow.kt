/*
 * Returns the after-alarm native ad unit ID from the local config store, unless the inventory set
 * has items or the native flag is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getAfterAlarmNativeAdUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    // The inventory check runs first, so a non-empty set returns null without reading config.
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_AFTER_ALARM_NATIVE_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_NATIVE_AFTER_ALARM_ID)
}
