/*
 * Turns each list of diary records it receives into a CalendarUiState for one fixed month and
 * forwards that state to the wrapped collector.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main

import kotlinx.collections.immutable.toImmutableMap as toReadOnlyMap
import util.AttributeUtils
import diary.DiaryRecordItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.YearMonth

class CalendarUiStateCollector(
    val upstream: FlowCollector<CalendarUiState>,
    val yearMonth: YearMonth,
) : FlowCollector<List<DiaryRecordItem>> {
    override suspend fun emit(value: List<DiaryRecordItem>) {
        upstream.emit(
            CalendarUiState(
                yearMonth = yearMonth,
                today = AttributeUtils.today(),
                moodMap = value.associate { it.date to it.mood }.toReadOnlyMap()
            )
        )
    }
}
