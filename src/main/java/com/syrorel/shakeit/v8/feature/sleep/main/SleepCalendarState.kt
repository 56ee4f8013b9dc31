package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate

/**
 * The sleep screen's calendar (ScreenContent kind 3): [calendar] holds the night the screen shows
 * (the view model's dateFlow, from which its CalendarUiState follows), which the calendar bar moves a day at a time.
 */
class SleepCalendarState(val calendar: MutableStateFlow<LocalDate?>)
