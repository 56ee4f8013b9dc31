/*
 * Reorders each emitted alarm list and maps it to card states, then sends the immutable list
 * downstream wrapped in AlarmListSuccess.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import alarm.Alarm
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalTime

class AlarmListSortCollector(val downstream: FlowCollector<AlarmListSuccess>) : FlowCollector<List<Alarm>> {
    override suspend fun emit(value: List<Alarm>) {
        val alarms = value
        val disabledAlarms = alarms.filter { it.on == false }
        val enabledAlarms = alarms.filter { it.on == true }
        // Disabled alarms go first, then enabled ones, and each filter keeps input order; for
        // example [A on, B off, C on] becomes [B, A, C].
        val sortedAlarms = disabledAlarms + enabledAlarms

        // The arguments are positional, so their order must match the AlarmCardUiState
        // constructor.
        val cardStates = sortedAlarms.map {alarm ->
            AlarmCardUiState(
                alarm.id,
                alarm.on,
                alarm.mission.toAlarmMission(),
                alarm.title,
                LocalTime(alarm.hour, alarm.minute),
                alarm.dayOfWeeks.toAlarmDays().toImmutableList()
            )
        }

        downstream.emit(
                AlarmListSuccess(cardStates.toImmutableList())
            )
    }
}
