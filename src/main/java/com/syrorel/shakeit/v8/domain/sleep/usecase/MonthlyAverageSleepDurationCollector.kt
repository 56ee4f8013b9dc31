/*
 * Converts each nullable millisecond total into an hour-and-minute value and forwards it to the
 * upstream collector; a null total is forwarded as null.
 */
package com.syrorel.shakeit.v8.domain.sleep.usecase

import duration.HourMinute
import duration.DurationFormatter
import kotlinx.coroutines.flow.FlowCollector

class MonthlyAverageSleepDurationCollector(
    val upstream: FlowCollector<HourMinute?>,
    val durationConverter: DurationFormatter,
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // milliseconds split into whole hours and the remaining minutes
        upstream.emit(
            value?.let {
                // Example: 5,430,000 ms gives hour 5,430,000 / 3,600,000 = 1 and minute 1,830,000
                // / 60,000 = 30, and the leftover 30 seconds are dropped.
                HourMinute(
                    hour = (value / 3_600_000).toInt(),
                    minute = (value % 3_600_000 / 60_000).toInt(),
                )
            },
        )
    }
}
