package sleep

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/** One recorded sleep segment with the bedtime and wake-up time of the schedule it was saved under. */
data class SleepRecord(
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val type: SleepSegmentType,
    val bedtime: LocalTime,
    val wakeUpTime: LocalTime,
)
