/*
 * Keeps the picker's year-month in mutableMonth and derives two flows from it that are shared
 * eagerly. YearMonthToYearCollector maps each value into a TitleUiState, and
 * YearMonthToUiStateCollector maps it into a MonthListUiState. Both flows start from the current
 * year, so readers always see a value.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker

import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.YearMonth

import viewmodel.BaseViewModel

class YearMonthPickerViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Throws NullPointerException if the saved state lacks "year" or "month" or holds a non-Int
     * there.
     */
    val initialMonth = YearMonth(
        (savedStateHandle.get<Any>("year") as? Int)!!,
        (savedStateHandle.get<Any>("month") as? Int)!!
    )

    val mutableMonth = MutableStateFlow(initialMonth)

    val month = mutableMonth.asStateFlow()

    val years = flow { mutableMonth.collect(YearMonthToYearCollector(this)) }.stateIn(
        scope(),
        SharingStarted.Eagerly,
        TitleUiState(mutableMonth.value.year)
    )

    val uiState = flow { mutableMonth.collect(YearMonthToUiStateCollector(this, this@YearMonthPickerViewModel)) }.stateIn(
        scope(),
        SharingStarted.Eagerly,
        MonthListUiState(
            originalYearMonth = initialMonth,
            year = mutableMonth.value.year
        )
    )
}
