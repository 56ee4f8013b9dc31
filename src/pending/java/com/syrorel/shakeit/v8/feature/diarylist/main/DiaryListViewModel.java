package com.syrorel.shakeit.v8.feature.diarylist.main;

import androidx.datastore.core.l_2;

import util.AttributeUtils;

import base.BaseViewModel;

import maps.MapConverter;

import com.syrorel.shakeit.v8.domain.diary.usecase.DiaryUseCase;

import kotlin.collections.D_2;

import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.internal.i_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.datetime.LocalDate;

public final class DiaryListViewModel extends BaseViewModel {
    public final X0_2 currentMonth;
    public final K0 currentMonthFlow;
    public final K0 diaries;
    public final K0 uiState;

    public DiaryListViewModel(DiaryUseCase useCase) {
        // Starts at the current year and month; everything below is derived from this mutable
        // value.
        X0_2 currentMonth = k_2.c(AttributeUtils.currentYearMonth());
        this.currentMonth = currentMonth;
        this.currentMonthFlow = new K0(currentMonth);

        // the int argument selects the transform applied by the wrapping flow class
        this.diaries = k_2.A(
                new l_2(currentMonth, 5),
                getScope(),
                R0_2.a,
                new SetItemsWrapper(AttributeUtils.currentYearMonth())
        );

        // Each new month switches to that month's diary data, dropping the previous month's query.
        i_2 diaryStateFlow = k_2.B(
                currentMonth,
                new DiaryListViewModel$special$$inlined$flatMapLatest$1(null, useCase)
        );

        LocalDate.Companion companion = LocalDate.Companion;
        // Until the first emission the state shows the current month, today and an empty mood map.
        this.uiState = k_2.A(
                diaryStateFlow,
                getScope(),
                R0_2.a,
                new DiaryListState(AttributeUtils.currentYearMonth(), AttributeUtils.today(), MapConverter.copyOf(D_2.F()))
        );
    }
}
