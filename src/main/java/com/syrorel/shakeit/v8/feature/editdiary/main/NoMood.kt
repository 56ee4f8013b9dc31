package com.syrorel.shakeit.v8.feature.editdiary.main

/** No mood is chosen for the day. */
data object NoMood : MoodUiState
