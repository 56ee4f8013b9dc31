package alarm

import kotlinx.datetime.LocalTime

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

    /** The time of day the sleeper goes to bed. */
    val bedtime: LocalTime get() = LocalTime(scheduleState.bedtimeHour, scheduleState.bedtimeMinute)

    /** The time of day the morning call wakes the sleeper. */
    val wakeUp: LocalTime get() = LocalTime(alarm.hour, alarm.minute)
}
