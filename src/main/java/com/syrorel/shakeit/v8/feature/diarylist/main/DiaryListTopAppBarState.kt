/*
 * Top app bar state that carries only the month being shown.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main

import kotlinx.datetime.YearMonth

data class DiaryListTopAppBarState(
    val yearMonth: YearMonth,
)
