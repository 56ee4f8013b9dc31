package com.syrorel.shakeit.v8.feature.editdiary.main

import app.ui.DialogResultHandler
import navigation.MoodPickerTrigger

/** What the diary editor's fields do: the typed text becomes the diary's text in the view model. */
class EditDiaryActions(private val viewModel: EditDiaryViewModel) {
    /** The screen's navigator, where the screen builds its actions with one. */
    var navigator: DialogResultHandler? = null
        private set

    constructor(navigator: DialogResultHandler, viewModel: EditDiaryViewModel) : this(viewModel) {
        this.navigator = navigator
    }

    fun onTitleChange(title: String) {
        viewModel.titleState.value = title
    }

    /** Back asks whether to leave without saving (the exit confirm sheet). */
    fun onBackClick() {
        navigator?.navigator?.navigate("edit_diary/exit_confirm_dialog")
    }

    /** The mood opens the mood picker. */
    fun onMoodClick() {
        viewModel.moodSelectionState.value = MoodPickerTrigger
    }

    fun onSaveClick() {
        SaveAction(viewModel).save()
    }
}
