/*
 * Pairs the initially chosen year-month with the year currently shown.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker

import kotlinx.datetime.YearMonth

data class MonthListUiState(
    val originalYearMonth: YearMonth,
    val year: Int
)
