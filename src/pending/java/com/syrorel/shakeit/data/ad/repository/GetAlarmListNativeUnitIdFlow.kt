/*
 * Returns the AdMob alarm-list native ad unit ID, or null when the inventory set is non-empty or
 * the alarm-list flag is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getAlarmListNativeUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    // This key is shared with the Adrop alarm-list lookup, so turning it off hides both.
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_ALARM_LIST_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_NATIVE_ALARM_LIST_ID)
}
