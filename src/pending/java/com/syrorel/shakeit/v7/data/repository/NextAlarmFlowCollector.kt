/*
 * Turns each emitted alarm list into the next enabled alarm, or null when no alarm is switched on.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import java.util.Calendar

internal class NextAlarmFlowCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<AlarmEntity?>,
) : kotlinx.coroutines.flow.FlowCollector<List<AlarmEntity>> {
    /**
     * The current time is taken on each emission, so the remaining times are measured from when
     * that list arrives. For example, 07:00 on and 06:00 off leaves only 07:00.
     */
    override suspend fun emit(value: List<AlarmEntity>) {
        downstream.emit(
            value
                .filter { it.on }
                .takeIf { it.isNotEmpty() }
                ?.sortedWith(RemainTimeComparator(Calendar.getInstance()))
                ?.first(),
        )
    }
}
