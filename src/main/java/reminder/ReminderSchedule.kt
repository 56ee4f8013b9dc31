package reminder

/**
 * When drink reminders may ring: every [intervalMinutes] from the start time of day up to the end
 * time of day.
 */
data class ReminderSchedule(
    val startHourOfDay: Int,
    val startMinute: Int,
    val endHourOfDay: Int,
    val endMinute: Int,
    val intervalMinutes: Int,
)
