package B6

/**
 * Where the platform now holds an alarm: the alarm's id and the wall-clock time it rings at.
 */
class ScheduledAt(
    private val id: Int,
    val triggerAtMillis: Long,
) {
    fun alarmId(): Long = id.toLong()
}
