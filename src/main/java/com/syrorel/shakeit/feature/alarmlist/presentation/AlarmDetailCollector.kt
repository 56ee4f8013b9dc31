/*
 * Turns each nullable sleep schedule from an upstream flow into an alarm detail state and forwards
 * it, so a missing schedule reaches the UI as AlarmDetailEmpty rather than null.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import alarm.SleepSchedule
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalTime

class AlarmDetailCollector(val downstream: FlowCollector<Any>) : FlowCollector<SleepSchedule?> {
    override suspend fun emit(value: SleepSchedule?) {
        val alarmDetailState = value?.let {

            val alarm = value.alarm
            val scheduleState = value.scheduleState

            // Merges the alarm's own fields with the bedtime hour and minute from the schedule
            // state into one success state.
            AlarmDetailSuccess(
                id = alarm.id,
                on = alarm.on,
                mission = alarm.mission.toAlarmMission(),
                time = LocalTime(alarm.hour, alarm.minute),
                dayOfWeeks = alarm.dayOfWeeks.toAlarmDays().toImmutableList(),
                bedtimeHour = scheduleState.bedtimeHour,
                bedtimeMinute = scheduleState.bedtimeMinute,
            )
        } ?: AlarmDetailEmpty

        downstream.emit(alarmDetailState)
    }
}
