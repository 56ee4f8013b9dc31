/*
 * Holds one month's calendar screen data: the month shown, today's date, and each dated entry's
 * mood.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main

import kotlinx.collections.immutable.ImmutableMap
import com.syrorel.shakeit.data.database.model.Mood
import kotlinx.datetime.LocalDate
import kotlinx.datetime.YearMonth

data class CalendarUiState(
    val yearMonth: YearMonth,
    val today: LocalDate,
    val moodMap: ImmutableMap<LocalDate, Mood>,
)
