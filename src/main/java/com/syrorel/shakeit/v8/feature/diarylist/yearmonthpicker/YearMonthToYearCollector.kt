/*
 * Turns each emitted year-month into a TitleUiState that carries only its year and drops the
 * month.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.YearMonth

class YearMonthToYearCollector(
    val downstream: FlowCollector<TitleUiState>
) : FlowCollector<YearMonth> {
    override suspend fun emit(value: YearMonth) {
        downstream.emit(TitleUiState(value.year))
    }
}
