package com.syrorel.shakeit.v8.feature.editdiary.moodpicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Hides the mood picker sheet, suspending until it is hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetState.hideMoodPickerSheet() = hide()
