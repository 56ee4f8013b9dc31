/*
 * Copies a mood chosen in the picker dialog into the view model's selected record state.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main

import com.syrorel.shakeit.v8.feature.editdiary.navigation.MoodPickerDialogResult

internal fun applyMoodPickerResult(
    result: MoodPickerDialogResult?,
    viewModel: EditDiaryViewModel,
) {
    // A null result or a null mood leaves the current selection unchanged.
    result?.mood?.let {
        viewModel.selectedRecordState.value = it
    }
}
