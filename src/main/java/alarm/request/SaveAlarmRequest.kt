package alarm.request

import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import model.ScheduleState

/** Alarm settings to be saved. */
data class AlarmDraft(
    val id: Int?,
    val hour: Int,
    val min: Int,
    val dayOfWeek: Set<DayOfWeek>,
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
    val bedtime: ScheduleState?,
)
