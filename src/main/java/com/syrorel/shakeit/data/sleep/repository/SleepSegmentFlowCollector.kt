/*
 * Converts each sleep segment entity from a flow into a SleepRecord and passes it to the wrapped
 * collector, forwarding null as null.
 */
package com.syrorel.shakeit.data.sleep.repository

import sleep.SleepRecord
import sleep.SleepSegmentType
import app.health.entity.SleepSegmentEntity
import kotlinx.coroutines.flow.FlowCollector

class SleepSegmentFlowCollector(
    val upstream: FlowCollector<SleepRecord?>
) : FlowCollector<SleepSegmentEntity?> {
    override suspend fun emit(value: SleepSegmentEntity?) {
        upstream.emit(
            value?.let { entity ->
                SleepRecord(
                    startDateTime = entity.startDateTime,
                    endDateTime = entity.endDateTime,
                    type = when (entity.status) {
                        // Reverses the status codes written by saveSleepSegmentsBody; any other
                        // value, such as 5, becomes CustomSleep(5).
                        0 -> SleepSegmentType.Awake
                        1 -> SleepSegmentType.LightSleep
                        2 -> SleepSegmentType.DeepSleep
                        else -> SleepSegmentType.CustomSleep(entity.status)
                    },
                    bedtime = entity.bedtime,
                    wakeUpTime = entity.wakeUpTime
                )
            }
        )
    }
}
