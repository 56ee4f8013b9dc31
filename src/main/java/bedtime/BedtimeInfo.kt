package bedtime

/**
 * The bedtime as the alarm preferences store keeps it: a time of day and whether it is on.
 */
data class BedtimeInfo(
    val hour: Int,
    val min: Int,
    val on: Boolean,
)
