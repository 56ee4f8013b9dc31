package sleep

import duration.HourMinute
import kotlinx.datetime.LocalDateTime

/** One night's sleep: its length and when it began and ended. */
data class SleepDuration(
    val duration: HourMinute,
    val bedTime: LocalDateTime,
    val wakeTime: LocalDateTime,
)
