package com.syrorel.shakeit.feature.alarmlist.presentation

import kotlinx.datetime.LocalTime
import week.DayOfWeeks

/**
 * Card model for one alarm; title may be null.
 */
data class AlarmCardUiState(
    val id: Int,
    val on: Boolean,
    val mission: AlarmListUiEvent,
    val title: String?,
    val time: LocalTime,
    val dayOfWeeks: DayOfWeeks,
)
