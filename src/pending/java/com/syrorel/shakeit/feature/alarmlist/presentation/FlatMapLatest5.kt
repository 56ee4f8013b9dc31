package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<RewardedAdState>.rewardedAdStateFlow(
    getRewardedAdRewardUseCase: GetAlarmListRewardTakenStreamUseCaseFactory,
    rewardedAdTaken: Boolean,
) {
    // Once the rewarded ad is taken, only NoAdState is emitted and the reward isn't fetched.
    if (rewardedAdTaken) {
        emitAll(androidx.datastore.core.l_2(NoAdState.INSTANCE, 6))
    } else {
        emitAll(
            androidx.work.impl.workers.b_2(
                androidx.datastore.core.l_2(getRewardedAdRewardUseCase.repository.getRewardedAdReward(), 6),
                4,
            ),
        )
    }
}
