package duration

/** A length of time in whole hours and the minutes beyond them, such as a night's sleep. */
data class HourMinute(
    val hour: Int,
    val minute: Int,
)
