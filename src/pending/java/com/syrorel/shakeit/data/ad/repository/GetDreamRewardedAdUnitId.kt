/*
 * Returns the dream rewarded ad unit ID straight from the local config store, with no flag or
 * inventory check.
 */
package com.syrorel.shakeit.data.ad.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.CoroutineScope

private suspend fun AdRepositoryImpl.getDreamRewardedAdUnitId(
    scope: CoroutineScope
): String? {
    val localConfigStore = remoteConfigRepository.localStore
    return localConfigStore.getString(RemoteConfigKey.AD_ADMOB_REWARD_DREAM_ID)
}
