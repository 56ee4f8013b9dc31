/*
 * Returns the alarm-list native ad unit ID for the Adrop network, or null when the inventory set
 * is non-empty or the alarm-list flag is off.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import inventory.InventoryItem

private suspend fun AdRepositoryImpl.getAlarmListAdropNativeAdUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    // The same AD_ALARM_LIST_ENABLED key also gates the AdMob alarm-list native lookup.
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_ALARM_LIST_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADROP_NATIVE_ALARM_LIST_ID)
}
