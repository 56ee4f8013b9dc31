package sleep

/** One sleep segment as Activity Recognition reports it: start and end in epoch milliseconds, and its kind. */
data class SleepSegment(
    val startDateTime: Long,
    val endDateTime: Long,
    val type: SleepSegmentType,
)
