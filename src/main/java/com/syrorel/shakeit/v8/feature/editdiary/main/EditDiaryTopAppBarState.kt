/*
 * Holds the date shown in the diary editor's top app bar.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main

import kotlinx.datetime.LocalDate

data class EditDiaryTopAppBarState(
    val date: LocalDate
)
