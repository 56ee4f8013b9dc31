/*
 * Returns the native ad unit ID for the exit-confirm dialog, or null when inventory is non-empty
 * or back-press ads are disabled.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getExitConfirmDialogNativeAdUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_BACKPRESS_ENABLE)) return null

    // The ID key is AD_ADMOB_NATIVE_BACKPRESS_ID2, not the banner back-press key read for the
    // app-exit banner.
    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_NATIVE_BACKPRESS_ID2)
}
