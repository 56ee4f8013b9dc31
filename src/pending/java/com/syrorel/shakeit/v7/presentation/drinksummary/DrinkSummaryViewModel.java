package com.syrorel.shakeit.v7.presentation.drinksummary;

import datetime.LocalDateCompanion;
import repository.DrinkRepository;
import util.DateUtils;
import viewmodel.BaseViewModel;

import kotlin.collections.D_2;

import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.datetime.LocalDate;

/**
 * Derives the summary from the selected date, which starts at today.
 */
public final class DrinkSummaryViewModel extends BaseViewModel {
    public final X0_2 selectedDate;
    public final K0 selectedDates;
    public final K0 summary;

    public DrinkSummaryViewModel(DrinkRepository repository) {
        LocalDateCompanion companion = LocalDate.Companion;
        this.selectedDate = k_2.c(DateUtils.today());
        this.selectedDates = new K0(this.selectedDate);
        // When the date changes, flatMapLatest drops the old query; the initial value D_2.F() is
        // used until the repository emits.
        this.summary = k_2.A(k_2.B(this.selectedDates, new DrinkSummaryViewModel$special$$inlined$flatMapLatest$1(null, repository)), scope(), R0_2.a(3), D_2.F());
        // Its result is not stored, but it still starts collecting in the view model's scope, with
        // 0.0f as the initial value.
        k_2.A(k_2.B(this.selectedDate, new DrinkSummaryViewModel$special$$inlined$flatMapLatest$2(null, repository)), scope(), R0_2.a(3), Float.valueOf(0.0f));
    }
}
