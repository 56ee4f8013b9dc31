/*
 * Maps each emitted year-month to a MonthListUiState that keeps the view model's initial month and
 * takes only the year from the new value.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.YearMonth

class YearMonthToUiStateCollector(
    val downstream: FlowCollector<MonthListUiState>,
    val viewModel: YearMonthPickerViewModel
) : FlowCollector<YearMonth> {
    override suspend fun emit(value: YearMonth) {
        downstream.emit(
            MonthListUiState(
                originalYearMonth = viewModel.initialMonth,
                year = value.year
            )
        )
    }
}
