/*
 * Cold flow that emits the repository's rewarded ad unit id once per collection, possibly null.
 */
package com.syrorel.shakeit.v8.feature.myday

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.AdRepository

internal fun rewardedAdUnitIdStream(
    adRepository: AdRepository
): Flow<String?> {
    return flow { emit(adRepository.getMyDayRewardedAdUnitId()) }
}
