/*
 * Picks the mission banner ad unit ID, or null when it should not show. Unlike the other banner
 * lookups, it fetches ad-free items itself from the inventory repository. It then checks
 * AD_FIRE_ENABLE and the mission click cool time before choosing between the AdMob and MAX IDs.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit

private suspend fun AdRepositoryImpl.getMissionBannerAdUnitId(
    scope: CoroutineScope
): String? {
    // Only items returned as valid ad-free count here, not the whole inventory.
    if (inventoryRepository.getValidAdFreeItems().isNotEmpty()) return null

    val localConfigStore = remoteConfigRepository.localStore
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_FIRE_ENABLE)) return null

    // Minutes become milliseconds. For example, 5 becomes 300,000 ms.
    val adCoolTime = TimeUnit.MINUTES.toMillis(
        localConfigStore.getLong(RemoteConfigKey.AD_FIRE_COOL_TIME_MINS)
    )
    // With no saved mission click, the default 0L lets the cool-time check pass.
    val lastClickTime = adDataStore.dataStore.data.map { prefs ->
        prefs[PreferencesKeys.MISSION_AD_LAST_CLICK_TIMESTAMP] ?: 0L
    }.first()
    // No banner while the cool time since the last ad click is still running
    if (System.currentTimeMillis() - lastClickTime < adCoolTime) return null

    // This flag only chooses the network once every gate has passed.
    return if (localConfigStore.getBoolean(RemoteConfigKey.USE_ADMOB_MISSION)) {
        localConfigStore.getString(RemoteConfigKey.AD_ADMOB_BANNER_FIRE_ID)
    } else {
        localConfigStore.getString(RemoteConfigKey.AD_MAX_BANNER_FIRE_ID)
    }
}
