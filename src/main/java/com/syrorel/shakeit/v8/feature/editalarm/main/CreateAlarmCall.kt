package com.syrorel.shakeit.v8.feature.editalarm.main

import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.usecase.CreateAlarmUseCase
import com.syrorel.shakeit.v7.data.type.DayOfWeek

/**
 * The new-alarm save as the editor's save block calls it (performSave): the alarm's fields by
 * name, the days as days of the week; the use case takes the days by their numbers and returns
 * the new alarm's id.
 */
suspend fun CreateAlarmUseCase.createAlarm(
    hour: Int,
    min: Int,
    daysOfWeek: Set<DayOfWeek>,
    title: String,
    mission: Mission,
    level: Int,
    alarmToneOn: Boolean,
    vibrationOn: Boolean,
    alarmToneUri: String,
    alarmToneVolumePercent: Int,
    homeButtonProtectOn: Boolean,
): Long = this(
    hour, min, daysOfWeek.map { it.value }.toSet(), title, mission, level, alarmToneOn, vibrationOn,
    alarmToneUri, alarmToneVolumePercent, homeButtonProtectOn,
)
