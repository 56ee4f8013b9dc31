package alarm

/** A morning call's alarm together with the bedtime it is scheduled against. */
data class SleepSchedule(
    val alarm: Alarm,
    val scheduleState: ScheduleState,
) {
    /** The bedtime of the schedule. */
    data class ScheduleState(
        val bedtimeHour: Int,
        val bedtimeMinute: Int,
    )
}
