/*
 * Holds a bedtime and its switch; minute and enabled are read-only aliases computed from min and
 * on.
 */
package bedtime

/**
 * The bedtime as the alarm preferences store keeps it: a time of day and whether it is on.
 */
data class BedtimeInfo(
    val hour: Int,
    val min: Int,
    val on: Boolean,
) {
    /** The minute and the switch under the names the repository's collectors read. */
    val minute: Int get() = min
    val enabled: Boolean get() = on
}
