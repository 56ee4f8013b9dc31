package com.syrorel.shakeit.v8.feature.editdiary.main

/** The day's record is not loaded yet. */
data object MoodLoading : MoodUiState
