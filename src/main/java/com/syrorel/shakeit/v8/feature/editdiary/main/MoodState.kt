package com.syrorel.shakeit.v8.feature.editdiary.main

import com.syrorel.shakeit.data.database.model.Mood

/** The mood chosen for the day. */
data class MoodState(
    val mood: Mood,
) : MoodUiState
