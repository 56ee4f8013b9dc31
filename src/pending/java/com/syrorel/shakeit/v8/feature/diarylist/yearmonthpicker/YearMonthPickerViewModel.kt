package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker

import androidx.lifecycle.SavedStateHandle

import com.syrorel.shakeit.core.consent.ump.TaggedFlow

import kotlinx.coroutines.flow.K0
import kotlinx.coroutines.flow.R0_2
import kotlinx.coroutines.flow.k_2
import kotlinx.datetime.YearMonth

import viewmodel.BaseViewModel

class YearMonthPickerViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Both "year" and "month" must be saved Ints; a missing or non-Int value throws a
     * NullPointerException at construction.
     */
    val initialMonth = YearMonth(
        (savedStateHandle.a<Any>("year") as? Int)!!,
        (savedStateHandle.a<Any>("month") as? Int)!!
    )

    /**
     * All derived flows come from this one mutable value, and it starts equal to initialMonth.
     */
    val mutableMonth = k_2.c(initialMonth)

    val month = K0(mutableMonth)

    /**
     * The initial value repeats the mapping for the starting month, so readers see the right year
     * before the upstream emits.
     */
    val years = k_2.A(
        androidx.work.impl.workers.b_2(mutableMonth, 6),
        scope(),
        R0_2.a,
        TitleUiState(mutableMonth.value.year)
    )

    /**
     * The seed is built from initialMonth twice, which matches what the collector would emit
     * first.
     */
    val uiState = k_2.A(
        TaggedFlow(4, mutableMonth, this),
        scope(),
        R0_2.a,
        MonthListUiState(
            originalYearMonth = initialMonth,
            year = mutableMonth.value.year
        )
    )
}
