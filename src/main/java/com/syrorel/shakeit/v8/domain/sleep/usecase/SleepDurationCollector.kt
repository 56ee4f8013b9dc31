/*
 * Turns each nullable sleep record into a SleepDuration that holds the elapsed time plus the
 * record's own bed and wake times, and forwards it upstream; a null record is forwarded as null.
 * Both times are read in the current system time zone.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.syrorel.shakeit.v8.domain.sleep.usecase

import duration.HourMinute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import sleep.SleepRecord
import sleep.SleepDuration

class SleepDurationCollector(
    val upstream: FlowCollector<SleepDuration?>,
) : FlowCollector<SleepRecord?> {
    override suspend fun emit(value: SleepRecord?) {
        val duration = value?.let {
            val bedTime = value.startDateTime
            val wakeTime = value.endDateTime
            // Subtracting the two instants gives a Duration, so a clock change between bed time
            // and wake time shows up in the elapsed time.
            val sleepDuration = wakeTime.toInstant(TimeZone.currentSystemDefault()) -
                bedTime.toInstant(TimeZone.currentSystemDefault())
            // Example: 7h45m gives inWholeHours 7 and inWholeMinutes 465, and 465 % 60 = 45; if
            // the wake time comes before the bed time, both fields come out negative.
            SleepDuration(
                duration = HourMinute(
                    hour = sleepDuration.inWholeHours.toInt(),
                    minute = (sleepDuration.inWholeMinutes % 60).toInt(),
                ),
                bedTime = bedTime,
                wakeTime = wakeTime,
            )
        }

        upstream.emit(duration)
    }
}
