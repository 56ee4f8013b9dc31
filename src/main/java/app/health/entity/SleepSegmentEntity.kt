/*
 * Holds one sleep segment's start and end times, an Int status, and the bedtime and wake-up times
 * of day.
 */
package app.health.entity

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

data class SleepSegmentEntity(
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val status: Int,
    val bedtime: LocalTime,
    val wakeUpTime: LocalTime
)
