/*
 * Returns the alarm-list rewarded ad unit ID, or null when its reward flag is off. No inventory
 * check is made, so having inventory items does not suppress it.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.CoroutineScope

private suspend fun AdRepositoryImpl.getAlarmListRewardedAdUnitId(
    scope: CoroutineScope
): String? {
    val localConfigStore = remoteConfigRepository.localStore
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_ALARM_LIST_REWARD_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_REWARD_ALARM_LIST_ID)
}
