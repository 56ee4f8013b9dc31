/*
 * Holds the month a year-month picker opens on and exposes its year as a read-only state flow. The
 * month is read from saved state under EXTRA_YEAR_MONTH, or is the current month when that entry
 * is absent.
 */
package com.syrorel.shakeit.v7.presentation.main.diary.yearmonth

import androidx.lifecycle.SavedStateHandle

import com.syrorel.shakeit.v7.presentation.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.YearMonth

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class YearMonthPickerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val yearMonth = savedStateHandle.get<YearMonth>(
        key = "EXTRA_YEAR_MONTH",
    ) ?: YearMonth.now()

    /**
     * Starts at yearMonth's year, so an opening value of 2021-03 gives 2021.
     */
    private val yearState = MutableStateFlow(
        value = yearMonth.year,
    )
    val yearFlow = yearState.asStateFlow()
}
