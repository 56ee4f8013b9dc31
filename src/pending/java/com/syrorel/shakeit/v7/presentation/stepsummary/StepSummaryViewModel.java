package com.syrorel.shakeit.v7.presentation.stepsummary;

import com.syrorel.shakeit.v7.data.model.MissionInfo;
import com.syrorel.shakeit.v7.data.repository.DefaultMissionRepository;
import com.syrorel.shakeit.v7.data.repository.MissionRepository;

import dates.LocalDateCompanion;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.datetime.LocalDate;

import steps.StepRepository;

import util.AttributeUtils;

import viewmodel.BaseViewModel;

/**
 * Step summary screen state: step flows keyed on a date flow, plus goal bounds taken from the
 * mission list once at construction.
 */
public final class StepSummaryViewModel extends BaseViewModel {

    public final K0 _uiStateFlow;

    public final X0_2 scope;

    public final K0 monthlyFlow;

    public final K0 todayStepsFlow;

    public final K0 weekStepsFlow;

    public final K0 weeklyFlow;

    public final int maxGoal;

    public final int minGoal;

    public final int topGoal;

    public final List<MissionInfo> missions;

    public StepSummaryViewModel(StepRepository stepRepository, MissionRepository missionRepository) {
        int max;
        int min;
        LocalDateCompanion localDateCompanion = LocalDate.Companion;
        // All four step flows below hang off this flow, seeded with the current date, so each one
        // restarts when it emits.
        this.scope = k_2.c(AttributeUtils.currentDate());
        this._uiStateFlow = new K0(this.scope);
        // Today and week flows start with null until the repository emits; the month and week
        // lists below start empty instead.
        this.todayStepsFlow = k_2.A(k_2.B(this.scope, new StepSummaryViewModel$special$$inlined$flatMapLatest$1(null, stepRepository)), getCoroutineScope(), R0_2.a(3), null);
        this.weekStepsFlow = k_2.A(k_2.B(this.scope, new StepSummaryViewModel$special$$inlined$flatMapLatest$2(null, stepRepository)), getCoroutineScope(), R0_2.a(3), null);
        // The cast means this constructor only accepts the default mission repository and throws
        // ClassCastException for anything else.
        List<MissionInfo> missionList = ((DefaultMissionRepository) missionRepository).getMissions();
        this.missions = missionList;
        // Largest and smallest goal among the missions; an empty list throws
        Iterator it = missionList.iterator();
        if (it.hasNext()) {
            max = ((MissionInfo) it.next()).goal;
            while (it.hasNext()) {
                int goal = ((MissionInfo) it.next()).goal;
                if (max < goal) {
                    max = goal;
                }
            }
        } else {
            throw new NoSuchElementException();
        }
        // topGoal repeats this same maximum, so maxGoal and topGoal are always equal; with goals
        // 5, 10 and 3 both are 10 and minGoal is 3.
        this.maxGoal = max;
        Iterator it2 = missionList.iterator();
        if (it2.hasNext()) {
            min = ((MissionInfo) it2.next()).goal;
            while (it2.hasNext()) {
                int goal = ((MissionInfo) it2.next()).goal;
                if (min > goal) {
                    min = goal;
                }
            }
        } else {
            throw new NoSuchElementException();
        }
        this.minGoal = min;
        Iterator it3 = missionList.iterator();
        if (it3.hasNext()) {
            max = ((MissionInfo) it3.next()).goal;
            while (it3.hasNext()) {
                int goal = ((MissionInfo) it3.next()).goal;
                if (max < goal) {
                    max = goal;
                }
            }
        } else {
            throw new NoSuchElementException();
        }
        this.topGoal = max;
        // These run after the goal scans, so an empty mission list stops construction before they
        // are built.
        this.monthlyFlow = k_2.A(k_2.B(this.scope, new StepSummaryViewModel$special$$inlined$flatMapLatest$3(null, stepRepository)), getCoroutineScope(), R0_2.a(3), EmptyList.INSTANCE);
        this.weeklyFlow = k_2.A(k_2.B(this.scope, new StepSummaryViewModel$special$$inlined$flatMapLatest$4(null, stepRepository)), getCoroutineScope(), R0_2.a(3), EmptyList.INSTANCE);
    }
}
