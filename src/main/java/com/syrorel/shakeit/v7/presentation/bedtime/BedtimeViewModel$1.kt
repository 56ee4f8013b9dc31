/*
 * A suspend lambda object that BedtimeViewModel runs with each bedtime result; it reaches back
 * into the view model for the reward repository and bedtimeRequests.
 */
package com.syrorel.shakeit.v7.presentation.bedtime

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlin.coroutines.Continuation

/**
 * Bedtime mode's result as the repository reports it: kept through to the end, the bedtime reward
 * is taken and the screen is told it was achieved; ended early, the screen is told it stopped.
 */
class `BedtimeViewModel$1`(
    private val viewModel: BedtimeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(success: Any?) {
        if (success == true) {
            // The reward is taken before the emit, so the achieved state is sent only after
            // takeReward returned without throwing.
            viewModel.rewardRepository.takeReward(RewardCategory.BEDTIME_MODE)
            viewModel.bedtimeRequests.emit(BedtimeState.activeState)
        } else {
            viewModel.bedtimeRequests.emit(BedtimeState.inactiveState)
        }
    }
}
