package com.syrorel.shakeit.v7.presentation.main.diary.yearmonth

import java.time.YearMonth

// Combines the selected month with the currently shown year and hands it to finishAction
internal suspend fun YearMonthPickerViewModel.performSelectDate(
    month: Int,
    finishAction: suspend (YearMonth) -> Unit,
): Unit 
{
    val value = yearFlow.value
    // A month outside 1..12 throws DateTimeException, so finishAction never runs.
    val localDate = YearMonth.of(value, month)
    finishAction.invoke(localDate)
}
