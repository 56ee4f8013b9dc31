/*
 * Writes the selected mood, title and mood state for the view model's date to the repository, then
 * sets alarmState to FinishTrigger.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main

import navigation.FinishTrigger

internal suspend fun performSave(
    viewModel: EditDiaryViewModel,
) {
    // With no mood selected, nothing is saved and no trigger is set.
    val mood = viewModel.selectedRecordState.value ?: return
    viewModel.diaryRepository.update(
        date = viewModel.date,
        mood = mood,
        title = viewModel.titleState.value,
        moodEmotionDateTime = viewModel.moodState.value,
    )
    viewModel.alarmState.value = FinishTrigger
}
