package com.syrorel.shakeit.v8.feature.editdiary.main

/** What the diary editor's fields do: the typed text becomes the diary's text in the view model. */
class EditDiaryActions(private val viewModel: EditDiaryViewModel) {
    fun onTitleChange(title: String) {
        viewModel.titleState.value = title
    }
}
