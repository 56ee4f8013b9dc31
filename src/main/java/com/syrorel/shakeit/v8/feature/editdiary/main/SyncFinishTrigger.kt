package com.syrorel.shakeit.v8.feature.editdiary.main

import androidx.compose.runtime.State as V0_2
import navigation.FinishTrigger
import app.ui.DialogResultHandler as Navigator

internal fun syncFinishTrigger(
    finishTrigger: V0_2<FinishTrigger?>,
    navigator: Navigator,
    viewModel: EditDiaryViewModel,
) {
    // A non-null trigger always ends the edit, even when there is no previous route to pop.
    if (finishTrigger.value != null) {
        // Only go back when there is a previous entry to return to
        if (navigator.getPreviousRoute() != null) {
            navigator.navigateUp()
        }
        // Called whether or not navigation happened, so the trigger is handled once either way.
        viewModel.finishEditDiary()
    }
}
