package com.syrorel.shakeit.v8.feature.editdiary.moodpicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet call returns; nothing is passed in and the call's result is returned as
 * is.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetState.showMoodPickerSheet() = hide()
