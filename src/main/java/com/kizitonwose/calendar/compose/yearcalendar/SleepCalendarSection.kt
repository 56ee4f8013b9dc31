package com.kizitonwose.calendar.compose.yearcalendar

import androidx.compose.runtime.Composable
import com.syrorel.shakeit.v8.feature.sleep.main.CalendarUiState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepCalendarBar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate

/** The sleep screen's calendar bar (SleepCalendarBar) under the name the optimizer moved it to: the night and its day arrows. */
@Composable
fun h(state: CalendarUiState, calendar: MutableStateFlow<LocalDate?>) = SleepCalendarBar(state, calendar, null)
