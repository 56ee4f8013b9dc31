package model

/**
 * A time of day with an on/off switch, e.g. the bedtime that goes with a morning-call alarm.
 */
data class ScheduleState(
    val hour: Int,
    val min: Int,
    val on: Boolean,
)
