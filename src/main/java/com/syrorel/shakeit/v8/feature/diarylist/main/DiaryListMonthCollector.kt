/*
 * Streams one month's diary records from the database and emits calendar states into the receiving
 * collector for as long as the stream runs.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main

import com.syrorel.shakeit.v8.domain.diary.usecase.DiaryRecordListCollector
import com.syrorel.shakeit.v8.domain.diary.usecase.DiaryUseCase
import dates.AttributeUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate
import kotlinx.datetime.YearMonth

suspend fun FlowCollector<CalendarUiState>.collectDiaryMonth(
    useCase: DiaryUseCase,
    month: YearMonth,
) {
    useCase.repository.database
        .diaryDao()
        .getDiaryRecordsInPeriodStream(
            LocalDate(month.year, month.month, 1),
            // Upper bound is the first day of the following month
            AttributeUtils.plusDays(month.lastDay, 1L),
        )
        .collect(DiaryRecordListCollector(CalendarUiStateCollector(this, month)))
}
