/*
 * Picks the after-alarm banner ad unit ID, or null when no banner should show. An empty inventory
 * set, the AD_RESULT_ENABLE flag and an elapsed click cool time must all pass, in that order,
 * before the configured ID is read.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import inventory.InventoryItem
import java.util.concurrent.TimeUnit

private suspend fun AdRepositoryImpl.getAfterAlarmBannerAdUnitIdFlow(
    inventory: Set<InventoryItem>
): String? {
    // Any item in the set, whatever kind, suppresses the banner.
    if (inventory.isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_RESULT_ENABLE)) return null

    // The config value is in minutes. For example, 30 becomes 1,800,000 ms, so a click 10 minutes
    // ago (600,000 ms elapsed) still yields null.
    val adCoolTime = TimeUnit.MINUTES.toMillis(localConfigStore.getLong(RemoteConfigKey.AFTER_ALARM_BANNER_COOL_TIME_MINS))
    // A missing timestamp reads as 0L, so before any click is saved the elapsed time is the full
    // epoch time and the cool time passes.
    val lastClickTime = adDataStore.dataStore.data.map { prefs ->
        prefs[PreferencesKeys.AFTER_ALARM_BANNER_LAST_CLICK_TIMESTAMP] ?: 0L
    }.first()
    // No banner while the cool time since the last ad click is still running
    if (System.currentTimeMillis() - lastClickTime < adCoolTime) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_BANNER_RESULT_ID)
}
