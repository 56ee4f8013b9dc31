/*
 * Builds a daily drink summary for a selectable date: setting selectedDate switches both the
 * hourly drink list and the water volume to that day's repository flows.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary

import com.syrorel.shakeit.v7.data.repository.DrinkRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest

class DrinkSummaryViewModel(
    drinkRepository: DrinkRepository,
) : BaseViewModel() {

    val selectedDate = MutableStateFlow(LocalDate.now())
    private val selectedDateFlow = selectedDate.asStateFlow()

    /**
     * flatMapLatest cancels the previous date's flow when a new date arrives, so an earlier day's
     * values stop arriving once the date changes.
     */
    val summary = selectedDateFlow
        .flatMapLatest { date ->
            drinkRepository.getHourlyDrinks(date)
        }
        .stateDefault(emptyList())

    val waterVolume = selectedDate.flatMapLatest { date ->
        drinkRepository.getWaterVolume(date)
    }.stateDefault(0.0f)
}
