/*
 * Returns the my-day rewarded ad unit ID, or null when its reward flag is off. It has no inventory
 * check.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.CoroutineScope

private suspend fun AdRepositoryImpl.getMyDayRewardedAdUnitId(
    scope: CoroutineScope
): String? {
    val localConfigStore = remoteConfigRepository.localStore
    // This is a separate reward flag from AD_MY_DAY_ENABLED, which gates the my-day banner and
    // native ads.
    if (!localConfigStore.getBoolean(RemoteConfigKey.AD_MY_DAY_REWARD_ENABLED)) return null

    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_REWARD_MY_DAY_ID)
}
