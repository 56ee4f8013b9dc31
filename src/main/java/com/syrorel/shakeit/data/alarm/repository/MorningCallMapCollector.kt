/*
 * Does the same mapping as BedtimeMapCollector: each BedtimeInfo is passed to the wrapped
 * collector as a ScheduleState with the same hour, minute and enabled values.
 */
package com.syrorel.shakeit.data.alarm.repository

import bedtime.BedtimeInfo
import kotlinx.coroutines.flow.FlowCollector
import v6.ScheduleState

class MorningCallMapCollector(
    private val upstream: FlowCollector<ScheduleState>
) : FlowCollector<BedtimeInfo> {
    override suspend fun emit(value: BedtimeInfo) {
        upstream.emit(
            ScheduleState(
                hour = value.hour,
                minute = value.minute,
                enabled = value.enabled
            )
        )
    }
}
