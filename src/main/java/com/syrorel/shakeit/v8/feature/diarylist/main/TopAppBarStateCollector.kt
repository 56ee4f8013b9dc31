/*
 * Wraps each YearMonth it receives in a DiaryListTopAppBarState and passes it to the upstream
 * collector.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.YearMonth

class TopAppBarStateCollector(
    val upstream: FlowCollector<DiaryListTopAppBarState>,
) : FlowCollector<YearMonth> {
    override suspend fun emit(value: YearMonth) {
        upstream.emit(DiaryListTopAppBarState(value))
    }
}
