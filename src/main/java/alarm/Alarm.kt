package alarm

import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.v7.data.type.DayOfWeek

/**
 * One alarm as the domain layer sees it, read from a stored alarm record.
 *
 * @property dayOfWeeks repeat days; empty for a one-time alarm.
 * @property alarmToneUri the alarm tone as a URI string or a built-in tone code.
 */
data class Alarm(
    val id: Int,
    val hour: Int,
    val minute: Int,
    val dayOfWeeks: Set<DayOfWeek>,
    val title: String?,
    val mission: Mission,
    val level: Int,
    val on: Boolean,
    val alarmToneOn: Boolean,
    val vibrationOn: Boolean,
    val alarmToneUri: String,
    val alarmToneVolumePercent: Int,
    val homeButtonProtectOn: Boolean,
    val morningCall: Boolean,
)
