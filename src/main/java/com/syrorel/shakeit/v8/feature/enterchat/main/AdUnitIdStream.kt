/*
 * Emits the repository's AlarmTalk rewarded ad unit id, which may be null, into a flow.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import kotlinx.coroutines.flow.FlowCollector
import repository.AdRepository

internal suspend fun FlowCollector<String?>.emitAlarmTalkRewardedAdUnitId(
    adRepository: AdRepository,
) = emit(adRepository.getAlarmTalkRewardedAdUnitId())
