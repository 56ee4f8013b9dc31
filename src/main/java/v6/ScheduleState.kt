package v6

/**
 * A bedtime as the alarm repository hands it on: the time of day and whether it is on.
 */
data class ScheduleState(
    val hour: Int,
    val minute: Int,
    val enabled: Boolean,
)
