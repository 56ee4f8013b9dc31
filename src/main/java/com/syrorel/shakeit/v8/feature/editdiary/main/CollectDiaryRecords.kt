/*
 * Suspends while collecting the view model's diary record stream into a UiStateCollector for that
 * view model.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main

internal suspend fun collectDiaryRecords(
    viewModel: EditDiaryViewModel,
) {
    viewModel.diaryRecordStream.collect(
        UiStateCollector(
            viewModel,
        )
    )
}
