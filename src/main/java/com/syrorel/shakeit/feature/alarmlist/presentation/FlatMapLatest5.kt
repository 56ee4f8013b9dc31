/*
 * Picks the rewarded ad state: a fixed NoAdState once the reward is taken, and otherwise the
 * repository's rewarded ad reward mapped by RewardCategoryCollector.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<AdState>.rewardedAdStateFlow(
    getRewardedAdRewardUseCase: GetAlarmListRewardTakenStreamUseCaseFactory,
    rewardedAdTaken: Boolean,
) {
    if (rewardedAdTaken) {
        emitAll(flowOf(NoAdState.INSTANCE))
    } else {
        emitAll(
            flow {
                // The repository is read only when this inner flow is collected, and it yields a
                // single value.
                flowOf(getRewardedAdRewardUseCase.rewardRepository.getRewardedAdReward()).collect(RewardCategoryCollector(this))
            },
        )
    }
}
