/*
 * Returns the sleep-list rewarded ad unit ID, or null when its reward flag is off. There is no
 * inventory gate.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.CoroutineScope

private suspend fun AdRepositoryImpl.getSleepListRewardedAdUnitId(
    scope: CoroutineScope
): String? {
    val localConfigStore = remoteConfigRepository.localStore
    // This flag is distinct from AD_SLEEP_LIST_ENABLED, which controls the sleep-list banner.
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_SLEEP_LIST_REWARD_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_REWARD_SLEEP_LIST_ID)
}
