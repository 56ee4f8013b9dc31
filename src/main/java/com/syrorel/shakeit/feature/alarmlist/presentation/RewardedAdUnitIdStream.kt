/*
 * Emits the alarm-list rewarded ad unit id once, for a String? collector such as the unit-id
 * mappers.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import repository.AdRepository

internal suspend fun FlowCollector<String?>.rewardedAdUnitIdStream(
    adRepository: AdRepository,
) {
    // The cast needs an AdRepositoryImpl; any other AdRepository throws ClassCastException here.
    emit(
        (adRepository as AdRepositoryImpl).getAlarmListRewardedAdUnitId(),
    )
}
