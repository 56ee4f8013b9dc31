/*
 * Narrows each emitted alarm list to its first morning call alarm, so every list change re-emits
 * that alarm.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class MorningCallAlarmFlow(
    private val upstream: Flow<List<AlarmEntity>>,
) : Flow<AlarmEntity> {
    override suspend fun collect(collector: FlowCollector<AlarmEntity>) {
        upstream.map { alarms ->
            // Expects at least one morning call alarm in the list.
            alarms.filter { it.isMorningCall }[0]
        }.collect(collector)
    }
}
