/*
 * Wraps one trigger time in milliseconds; alarmId hands back that same number, so two alarms set
 * for one instant get equal ids.
 */
package B6

/**
 * Where the platform now holds an alarm: the wall-clock time it rings at. A save hands this time
 * on (alarmId(), the first commit's name), and the editor and another app's set-alarm request
 * show how long until it.
 */
class ScheduledAt(
    val triggerAtMillis: Long,
) {
    fun alarmId(): Long = triggerAtMillis
}
