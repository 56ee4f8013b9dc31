/*
 * Returns the banner ad unit ID for the app-exit dialog, or null when any inventory item is
 * present or the back-press ad flag is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getAppExitDialogBannerAdUnitIdFlow(
    allInventory: Set<InventoryItem>
): String? {
    if (allInventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    // The exit-confirm native lookup also reads AD_BACKPRESS_ENABLE, so one switch controls both
    // exit-dialog ads.
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_BACKPRESS_ENABLE)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_BANNER_BACKPRESS_ID)
}
