/*
 * Tracks a selected date and derives that month's records as a StateFlow, querying the repository
 * again whenever the date changes.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary;

import repositories.DrinkRepository;
import util.AttributeUtils;
import viewmodel.BaseViewModel;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.datetime.LocalDate;

public final class DrinkSummaryViewModel extends BaseViewModel {
    public final MutableStateFlow selectedDate;
    public final StateFlow selectedDates;
    public final StateFlow summary;

    public DrinkSummaryViewModel(DrinkRepository repository) {
        LocalDate.Companion companion = LocalDate.Companion;
        // The selection starts at whatever AttributeUtils.today() returns and changes only when a
        // new value is written to this flow.
        this.selectedDate = StateFlowKt.MutableStateFlow(AttributeUtils.today());
        this.selectedDates = FlowKt.asStateFlow(this.selectedDate);
        // transformLatest cancels collection of the previous date's month flow when a new date
        // arrives, so only the newest date's records reach summary; until the first emission
        // summary holds an empty map.
        this.summary = FlowKt.stateIn(FlowKt.transformLatest(this.selectedDates, (collector, date, continuation) -> FlowKt.emitAll(collector, repository.getMonthRecordsFlow((LocalDate) date), continuation)), scope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), MapsKt.emptyMap());
        FlowKt.stateIn(FlowKt.transformLatest(this.selectedDate, (collector, date, continuation) -> FlowKt.emitAll(collector, repository.getDrinkProgressFlow((LocalDate) date), continuation)), scope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Float.valueOf(0.0f));
    }
}
