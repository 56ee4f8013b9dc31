/*
 * Holds the diary screen's selected month and date as state flows, both starting from the current
 * clock. It also maps the month to that month's diaries from the repository. Each new month
 * replaces the repository flow through flatMapLatest, so emissions from a month that is no longer
 * selected are dropped.
 */
package com.syrorel.shakeit.v7.presentation.main.diary

import com.syrorel.shakeit.v7.data.repository.DiaryRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate
import java.time.YearMonth

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DiaryViewModel @Inject constructor(
    diaryRepository: DiaryRepository,
) : BaseViewModel() {
    private val yearMonthState = MutableStateFlow(
        value = YearMonth.now(),
    )
    val yearMonthFlow = yearMonthState.asStateFlow()

    private val dateState = MutableStateFlow(
        value = LocalDate.now(),
    )
    val dateFlow = dateState.asStateFlow()

    /**
     * Eager sharing in viewModelScope starts collection as soon as the view model is created. The
     * empty list is shown only until the repository's first emission.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val diaries = yearMonthFlow
        .flatMapLatest {
            diaryRepository.getMonthDiaries(it)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf(),
        )
}
