/*
 * Builds a new, switched-on AlarmDraft from plain alarm settings, saves it through
 * SaveAlarmUseCase and returns the saved alarm's id. If the save yields no id, it throws
 * IllegalStateException instead of returning null.
 */
package com.syrorel.shakeit.domain.alarm.usecase

import alarm.request.AlarmDraft
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.domain.alarm.model.Mission

class CreateAlarmUseCase(
    private val saveAlarmUseCase: SaveAlarmUseCase
) {
    suspend operator fun invoke(
        hour: Int,
        minute: Int,
        days: Set<Int>,
        label: String,
        mission: Mission,
        snoozeCount: Int,
        vibrate: Boolean,
        shake: Boolean,
        ringtone: String,
        volumeFloorPercent: Int,
        loopUntilFixed: Boolean
    ): Long {
        // id = null marks the draft as new. Several parameters land in differently named fields:
        // snoozeCount fills level, vibrate fills alarmToneOn, shake fills vibrationOn and
        // loopUntilFixed fills homeButtonProtectOn.
        return saveAlarmUseCase(
            alarm = AlarmDraft(
                id = null,
                hour = hour,
                min = minute,
                dayOfWeek = days.map { DayOfWeek.fromValue(it) }.toSet(),
                title = label,
                mission = mission,
                level = snoozeCount,
                on = true,
                alarmToneOn = vibrate,
                vibrationOn = shake,
                alarmToneUri = ringtone,
                alarmToneVolumePercent = volumeFloorPercent,
                homeButtonProtectOn = loopUntilFixed,
                false,
                bedtime = null
            )
        ) ?: error("Alarm save did not schedule")
    }
}
