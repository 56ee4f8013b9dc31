/*
 * Picks the alarm-talk rewarded ad unit ID from the local config store. There is no enable flag or
 * inventory gate. USE_ADMOB_ALARMTALK only chooses which network's ID is returned.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.CoroutineScope

private suspend fun AdRepositoryImpl.getAlarmTalkRewardedAdUnitId(
    scope: CoroutineScope
): String? {
    val localConfigStore = remoteConfigRepository.localStore
    // If true, the AdMob ID is used. If false, the MAX ID is used.
    return if (localConfigStore.getBoolean(RemoteConfigKey.USE_ADMOB_ALARMTALK)) {
        localConfigStore.getString(RemoteConfigKey.AD_ADMOB_REWARD_ALARMTALK_ID)
    } else {
        localConfigStore.getString(RemoteConfigKey.AD_MAX_REWARD_ALARMTALK_ID)
    }
}
