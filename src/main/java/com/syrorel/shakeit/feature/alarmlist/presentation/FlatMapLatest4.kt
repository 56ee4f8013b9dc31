/*
 * Forwards the alarm-list reward-taken stream into a boolean collector, and returns only when that
 * stream completes.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.datetime.LocalDate

internal suspend fun FlowCollector<Boolean>.alarmListRewardTakenFlow(
    getAlarmListRewardedAdTodayRewardTakenStreamUseCase: GetAlarmListRewardTakenStreamUseCase,
    date: LocalDate,
) {
    emitAll(getAlarmListRewardedAdTodayRewardTakenStreamUseCase.rewardTakenStream() as Flow<Boolean>)
}
