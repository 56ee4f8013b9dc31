package com.syrorel.shakeit.v8.feature.sleeplist.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.AdRepository

/**
 * The sleep list's rewarded ad unit id as a cold flow (the block SleepListAdViewModel wraps in a
 * flow): each collector looks the id up again and gets exactly one value.
 */
internal fun rewardedAdUnitIdStream(
    adRepository: AdRepository
): Flow<String?> = flow { emit(adRepository.getSleepListRewardedAdUnitId()) }
