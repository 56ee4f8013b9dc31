/*
 * Builds one list of mission cards per trigger value. It loads the step-count rewards once, then
 * pairs each mission from the mission repository with the first reward of the same category. It
 * then asks the reward history whether that category was taken today. The trigger value itself is
 * never read; only its arrival starts a new load, and each run emits exactly one list.
 */
package com.syrorel.shakeit.v7.presentation.step

import com.syrorel.shakeit.v7.data.repository.MissionRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * StepViewModel's mission list block, run again for each date or reload trigger: every step
 * mission with the reward of its category and whether that reward was taken today; a mission whose
 * reward is not on offer is left out.
 */
class `StepViewModel$special$$inlined$flatMapLatest$2`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val missionRepository: MissionRepository,
    private val viewModel: StepViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, trigger: Any?) {
        val rewards = viewModel.rewardRepository.getStepCountRewards()
        collector.emit(
            missionRepository.getMissions().mapNotNull { mission ->
                val reward = rewards.find { it.category == mission.rewardCategory } ?: return@mapNotNull null
                GardaVoInfo(
                    missionInfo = mission,
                    reward = reward,
                    rewardTaken = viewModel.rewardRepository.getTodayRewardHistory(mission.rewardCategory) != null,
                )
            }
        )
    }
}
