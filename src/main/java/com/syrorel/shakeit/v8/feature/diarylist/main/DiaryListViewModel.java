/*
 * Drives the diary calendar from one mutable month. currentMonth holds the shown YearMonth and
 * currentMonthFlow is its read-only view. Both diaries (the top app bar state) and uiState (the
 * calendar state) derive from currentMonth and are collected eagerly in the view model scope. Each
 * new month rebuilds the bar state and reloads that month's diaries through DiaryUseCase.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main;

import util.AttributeUtils;

import base.BaseViewModel;

import kotlinx.collections.immutable.ExtensionsKt;

import com.syrorel.shakeit.v8.domain.diary.usecase.DiaryUseCase;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.YearMonth;

public final class DiaryListViewModel extends BaseViewModel {
    /**
     * Public and mutable: assigning its value switches the shown month and drives both derived
     * flows.
     */
    public final MutableStateFlow currentMonth;
    public final StateFlow currentMonthFlow;
    /**
     * Emits one DiaryListTopAppBarState per month that currentMonth emits, through
     * TopAppBarStateCollector; eager sharing keeps it live before any UI collects it.
     */
    public final StateFlow<DiaryListTopAppBarState> diaries;
    public final StateFlow<CalendarUiState> uiState;

    public DiaryListViewModel(DiaryUseCase useCase) {
        // Starts at the current year-month, the same month the two initial states below use.
        MutableStateFlow currentMonth = StateFlowKt.MutableStateFlow(AttributeUtils.currentYearMonth());
        this.currentMonth = currentMonth;
        this.currentMonthFlow = FlowKt.asStateFlow(currentMonth);

        // the int argument selects the transform applied by the wrapping flow class
        this.diaries = FlowKt.stateIn(
                (Flow) (collector, continuation) -> currentMonth.collect(new TopAppBarStateCollector(collector), continuation),
                getScope(),
                SharingStarted.Companion.getEagerly(),
                new DiaryListTopAppBarState(AttributeUtils.currentYearMonth())
        );

        // transformLatest cancels collectDiaryMonth for the previous month as soon as a new one
        // arrives, so a slow load for March cannot emit after April is selected.
        Flow diaryStateFlow = FlowKt.transformLatest(
                currentMonth,
                (collector, month, continuation) -> DiaryListMonthCollectorKt.collectDiaryMonth(collector, useCase, (YearMonth) month, continuation)
        );

        LocalDate.Companion companion = LocalDate.Companion;
        // Until the first load emits, the calendar shows the current month and today with an empty
        // immutable map.
        this.uiState = FlowKt.stateIn(
                diaryStateFlow,
                getScope(),
                SharingStarted.Companion.getEagerly(),
                new CalendarUiState(AttributeUtils.currentYearMonth(), AttributeUtils.today(), ExtensionsKt.toImmutableMap(MapsKt.emptyMap()))
        );
    }
}
