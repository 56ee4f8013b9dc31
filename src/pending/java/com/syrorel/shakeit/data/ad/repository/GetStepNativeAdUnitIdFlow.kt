/*
 * Returns the step-screen native ad unit ID, or null when inventory has any item or the step ad
 * flag is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getStepNativeAdUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    // Config is read only once the set is empty.
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_STEP_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_NATIVE_STEP_ID)
}
