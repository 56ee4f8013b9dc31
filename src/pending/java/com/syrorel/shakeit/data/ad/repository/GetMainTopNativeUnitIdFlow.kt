/*
 * Returns the main-top native ad unit ID, or null when the inventory set has any item or the
 * main-top flag is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getMainTopNativeUnitIdFlow(
    allInventory: Set<InventoryItem>
): String? {
    // An empty set is required before any config lookup happens.
    if (allInventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_MAIN_TOP_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_NATIVE_MAIN_TOP_ID)
}
