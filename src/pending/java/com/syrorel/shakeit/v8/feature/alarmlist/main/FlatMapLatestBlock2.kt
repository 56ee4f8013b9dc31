/*
 * Forwards each alarm list emission from the stream use case to the given collector, suspending
 * until that stream ends.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import com.syrorel.shakeit.v8.domain.alarm.usecase.GetAllAlarmListItemsStreamUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestBlock2(
    private val getAllAlarmListItemsStreamUseCase: GetAllAlarmListItemsStreamUseCase,
) {

    /**
     * The collector type requires the use case stream to emit UI list items directly.
     */
    suspend operator fun invoke(collector: FlowCollector<List<AlarmListItemUi>>, value: Unit) {
        collector.emitAll(getAllAlarmListItemsStreamUseCase())
    }
}
