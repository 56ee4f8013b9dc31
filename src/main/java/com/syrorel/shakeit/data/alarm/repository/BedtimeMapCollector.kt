/*
 * Wraps a ScheduleState collector so it accepts BedtimeInfo values, converting each one by copying
 * its hour, minute and enabled fields.
 */
package com.syrorel.shakeit.data.alarm.repository

import bedtime.BedtimeInfo
import kotlinx.coroutines.flow.FlowCollector
import v6.ScheduleState

class BedtimeMapCollector(
    private val upstream: FlowCollector<ScheduleState>
) : FlowCollector<BedtimeInfo> {
    override suspend fun emit(value: BedtimeInfo) {
        // Each input value produces exactly one ScheduleState, emitted in arrival order.
        upstream.emit(
            ScheduleState(
                hour = value.hour,
                minute = value.minute,
                enabled = value.enabled
            )
        )
    }
}
