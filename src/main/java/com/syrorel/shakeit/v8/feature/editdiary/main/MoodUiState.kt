package com.syrorel.shakeit.v8.feature.editdiary.main

/** The mood the diary editor shows: still loading, none chosen yet, or a chosen one. */
sealed interface MoodUiState
