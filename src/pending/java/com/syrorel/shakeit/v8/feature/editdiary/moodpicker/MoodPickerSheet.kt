package com.syrorel.shakeit.v8.feature.editdiary.moodpicker

import androidx.compose.material3.N1_2

/**
 * Suspends until the sheet call returns; nothing is passed in and the call's result is returned as
 * is.
 */
internal suspend fun N1_2.showMoodPickerSheet() = d()
