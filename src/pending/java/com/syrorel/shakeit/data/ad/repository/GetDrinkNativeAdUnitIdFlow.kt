/*
 * Returns the drink-screen native ad unit ID, or null when the inventory set has any item or the
 * drink ad flag is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getDrinkNativeAdUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    // Config is only read once the set is empty.
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_DRINK_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_NATIVE_DRINK_ID)
}
