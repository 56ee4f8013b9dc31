/*
 * Holds what one alarm card shows: its id, on/off state, mission, optional title, time and repeat
 * days.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import kotlinx.datetime.LocalTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.DayOfWeek

data class AlarmCardUiState(
    val id: Int,
    val on: Boolean,
    val mission: RepeatType,
    val title: String?,
    val time: LocalTime,
    val dayOfWeeks: ImmutableList<DayOfWeek>,
)
