/*
 * Fetches diary records for the view model's date from its repository and emits that result to the
 * given collector.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitDiaryRecords(
    collector: FlowCollector<Any?>,
    viewModel: EditDiaryViewModel,
) {
    collector.emit(viewModel.diaryRepository.getRecords(viewModel.date))
}
