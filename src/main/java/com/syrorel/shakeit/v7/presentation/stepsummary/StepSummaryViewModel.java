/*
 * Holds the state for the step-summary screen: a selected date drives four step-count flows taken
 * from StepRepository, and the mission goals are summarized once during construction. Every flow
 * is derived from the same mutable date through transformLatest, so a new date cancels the running
 * repository query and starts one for that date. Each derived flow is shared in the base view
 * model's coroutine scope and runs only while something collects it.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary;

import com.syrorel.shakeit.v7.data.model.MissionInfo;
import com.syrorel.shakeit.v7.data.repository.StaticDataRepository;
import com.syrorel.shakeit.v7.data.repository.MissionRepository;

import dates.AttributeUtils;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.datetime.LocalDate;

import com.syrorel.shakeit.data.step.repository.StepRepository;


import viewmodel.BaseViewModel;

public final class StepSummaryViewModel extends BaseViewModel {

    /**
     * Read-only view of the selected date, for observers that must not change it.
     */
    public final StateFlow _uiStateFlow;

    /**
     * The selected date, starting at the current date; writing a new date here refreshes all four
     * derived flows.
     */
    public final MutableStateFlow scope;

    /**
     * Month counts for the selected date, an empty list until the repository first emits.
     */
    public final StateFlow monthlyFlow;

    /**
     * Daily count for the day before the selected date, null until the first value arrives.
     */
    public final StateFlow todayStepsFlow;

    /**
     * Daily count for the selected date itself, null until the first value arrives.
     */
    public final StateFlow weekStepsFlow;

    /**
     * Result of getLastDaysCountFlow for the selected date, an empty list before the first
     * emission.
     */
    public final StateFlow weeklyFlow;

    /**
     * Largest mission count, found by the same loop that later fills topGoal.
     */
    public final int maxGoal;

    /**
     * Smallest mission count.
     */
    public final int minGoal;

    public final int topGoal;

    public final List<MissionInfo> missions;

    public StepSummaryViewModel(StepRepository stepRepository, MissionRepository missionRepository) {
        int max;
        int min;
        LocalDate.Companion localDateCompanion = LocalDate.Companion;
        this.scope = StateFlowKt.MutableStateFlow(util.AttributeUtils.currentDate());
        this._uiStateFlow = FlowKt.asStateFlow(this.scope);
        // WhileSubscribed(0, Long.MAX_VALUE) stops collecting from the repository as soon as the
        // last subscriber leaves, but keeps the last value cached for the next one.
        this.todayStepsFlow = FlowKt.stateIn(FlowKt.transformLatest(this.scope, (collector, date, continuation) -> FlowKt.emitAll(collector, stepRepository.getDailyCountFlow(AttributeUtils.minusDays((LocalDate) date, 1L)), continuation)), getCoroutineScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        this.weekStepsFlow = FlowKt.stateIn(FlowKt.transformLatest(this.scope, (collector, date, continuation) -> FlowKt.emitAll(collector, stepRepository.getDailyCountFlow((LocalDate) date), continuation)), getCoroutineScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        // The mission repository must be a StaticDataRepository, or construction fails with
        // ClassCastException.
        List<MissionInfo> missionList = ((StaticDataRepository) missionRepository).getMissions();
        this.missions = missionList;
        // Largest and smallest goal among the missions; an empty list throws
        Iterator it = missionList.iterator();
        if (it.hasNext()) {
            // Example: counts 3000, 8000 and 5000 give 8000 here and 3000 in the minimum loop
            // below.
            max = ((MissionInfo) it.next()).count;
            while (it.hasNext()) {
                int goal = ((MissionInfo) it.next()).count;
                if (max < goal) {
                    max = goal;
                }
            }
        } else {
            throw new NoSuchElementException();
        }
        this.maxGoal = max;
        Iterator it2 = missionList.iterator();
        if (it2.hasNext()) {
            min = ((MissionInfo) it2.next()).count;
            while (it2.hasNext()) {
                int goal = ((MissionInfo) it2.next()).count;
                if (min > goal) {
                    min = goal;
                }
            }
        } else {
            throw new NoSuchElementException();
        }
        this.minGoal = min;
        // Runs the same maximum search a third time; its result fills topGoal.
        Iterator it3 = missionList.iterator();
        if (it3.hasNext()) {
            max = ((MissionInfo) it3.next()).count;
            while (it3.hasNext()) {
                int goal = ((MissionInfo) it3.next()).count;
                if (max < goal) {
                    max = goal;
                }
            }
        } else {
            throw new NoSuchElementException();
        }
        this.topGoal = max;
        // The two list flows start from an empty list rather than null, so collectors can iterate
        // before any data arrives.
        this.monthlyFlow = FlowKt.stateIn(FlowKt.transformLatest(this.scope, (collector, date, continuation) -> FlowKt.emitAll(collector, stepRepository.getMonthCountFlow((LocalDate) date), continuation)), getCoroutineScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), CollectionsKt.emptyList());
        this.weeklyFlow = FlowKt.stateIn(FlowKt.transformLatest(this.scope, (collector, date, continuation) -> FlowKt.emitAll(collector, stepRepository.getLastDaysCountFlow((LocalDate) date), continuation)), getCoroutineScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), CollectionsKt.emptyList());
    }
}
