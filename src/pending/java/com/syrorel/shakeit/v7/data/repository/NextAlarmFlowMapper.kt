/*
 * Wraps an alarm-list flow as a flow of the single next enabled alarm.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import kotlinx.coroutines.flow.Flow

internal class NextAlarmFlowMapper(
    private val upstream: Flow<List<AlarmEntity>>,
) : Flow<AlarmEntity?> {
    /**
     * Each collect call starts its own collection of the upstream list flow.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<AlarmEntity?>) {
        upstream.collect(NextAlarmFlowCollector<List<AlarmEntity>>(collector))
    }
}
