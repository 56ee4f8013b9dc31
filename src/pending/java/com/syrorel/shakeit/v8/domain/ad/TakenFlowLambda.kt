package com.syrorel.shakeit.v8.domain.ad

import com.syrorel.shakeit.v7.data.repository.RewardRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * 리포지토리에서 읽은 보상 수령 여부를 한 번 내보내는 flow 람다.
 */
private class TakenFlowLambda(private val repository: RewardRepository) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        // The value is read once per collection, so a later change is seen only when the flow is
        // collected again.
        val value = repository.isRewardTaken()
        collector.emit(value)
    }
}
