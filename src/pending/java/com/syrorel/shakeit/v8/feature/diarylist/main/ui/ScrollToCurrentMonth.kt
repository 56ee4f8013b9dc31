package com.syrorel.shakeit.v8.feature.diarylist.main.ui

import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListState
import com.kizitonwose.calendar.compose.CalendarState

/**
 * Jumps without animation to the UI state's month, aligned to the list top; does nothing when no
 * index comes back.
 */
internal suspend fun scrollToCurrentMonth(
    calendarState: CalendarState,
    uiState: DiaryListState,
) {
    val listState = calendarState.listState
    // Index of the month in the calendar list, or null when it is out of range
    calendarState.f(uiState.yearMonth)?.let { index ->
        listState.scrollToItem(index, 0)
    }
}
