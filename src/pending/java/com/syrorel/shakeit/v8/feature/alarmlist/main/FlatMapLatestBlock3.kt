/*
 * Relays the next-alarm stream into the given collector until that stream completes or is
 * cancelled.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import com.syrorel.shakeit.v8.domain.alarm.usecase.GetNextAlarmStreamUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestBlock3(
    private val getNextAlarmStreamUseCase: GetNextAlarmStreamUseCase,
) {

    /**
     * The collector type is nullable, so null emissions pass through unchanged.
     */
    suspend operator fun invoke(collector: FlowCollector<NextAlarmUi?>, value: Unit) {
        collector.emitAll(getNextAlarmStreamUseCase())
    }
}
