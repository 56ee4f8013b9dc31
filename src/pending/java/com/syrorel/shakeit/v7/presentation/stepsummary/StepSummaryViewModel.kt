/*
 * Derives step data and goal bounds around a selected date. Each write to dateFlow makes every
 * step flow drop its previous repository collection and follow the new date's flow. Missions and
 * goal bounds are read once, at construction.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary

import com.syrorel.shakeit.v7.data.repository.MissionRepository
import com.syrorel.shakeit.v7.data.repository.StepRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class StepSummaryViewModel(
    stepRepository: StepRepository,
    missionRepository: MissionRepository,
) : BaseViewModel() {

    /**
     * Starts at the device's current date and is public and mutable, so any writer drives all four
     * step flows.
     */
    val dateFlow = MutableStateFlow(LocalDate.now())

    val dateState: StateFlow<LocalDate> = dateFlow.asStateFlow()

    /**
     * Holds null until the repository first emits steps for the day before the selected date.
     */
    val previousDaySteps = dateFlow.transformLatest { date ->
        emitAll(stepRepository.getSteps(date.minusDays(1)))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    /**
     * atStartOfDay().toLocalDate() returns the same date, so this follows the selected date rather
     * than the device's current day.
     */
    val todaySteps = dateFlow.transformLatest { date ->
        emitAll(stepRepository.getSteps(date.atStartOfDay().toLocalDate()))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    val missions = missionRepository.getMissions()

    // Throws NoSuchElementException when there are no missions
    val maxGoal = missions.maxOf { it.goal }

    /**
     * Like maxOf, minOf throws when the mission list is empty.
     */
    val minGoal = missions.minOf { it.goal }

    /**
     * Computed the same way as maxGoal, so both hold the same value.
     */
    val maxTarget = missions.maxOf { it.goal }

    /**
     * Holds an empty list until getStepsOfDay first emits.
     */
    val selectedDaySteps = dateFlow.transformLatest { date ->
        emitAll(stepRepository.getStepsOfDay(date))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = emptyList())

    val nextDaySteps = dateFlow.transformLatest { date ->
        emitAll(stepRepository.getStepsOfNextDay(date))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = emptyList())
}
