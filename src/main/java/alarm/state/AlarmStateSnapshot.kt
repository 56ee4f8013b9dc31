package alarm.state

import alarm.Alarm

/**
 * All configured alarms together with the next alarm, if there is one.
 */
data class AlarmStateSnapshot(
    val alarms: List<Alarm>,
    val next: Alarm?
)
