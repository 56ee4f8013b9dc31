/*
 * Acts on a pending mood picker trigger by opening the dialog through the navigator, then calling
 * the view model's closeMoodPickerDialog.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main

import androidx.compose.runtime.State as V0_2
import navigation.MoodPickerTrigger
import app.ui.DialogResultHandler as Navigator

internal fun syncMoodPickerDialog(
    moodPickerDialogTrigger: V0_2<MoodPickerTrigger?>,
    navigator: Navigator,
    viewModel: EditDiaryViewModel,
) {
    val trigger = moodPickerDialogTrigger.value
    // A null trigger means no request is pending, so nothing happens.
    if (trigger != null) {
        navigator.moodPickerDialog()
        viewModel.closeMoodPickerDialog()
    }
}
