/*
 * Holds the amount typed on the drink input screen as a LiquidVolume whose wrapper type follows
 * the unit passed in. It saves that amount either as the one-cup size or as the daily goal,
 * depending on the one-cup flag.
 */
package com.syrorel.shakeit.v7.presentation.drink.input

import androidx.lifecycle.SavedStateHandle
import repositories.DrinkRepository
import viewmodel.BaseViewModel
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.EmptyState
import model.ErrorState
import model.LiquidVolume
import model.LoadingState

class DrinkInputViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: DrinkRepository
) : BaseViewModel() {

    /**
     * Null when the extra is absent, which performSave treats like false.
     */
    val oneCup: Boolean? = savedStateHandle["EXTRA_ONE_CUP"]

    /**
     * With EXTRA_VALUE 8f and EXTRA_UNIT equal to USFLOZ.value, this starts as ErrorState(8f). A
     * missing or unknown unit gives LoadingState, and a missing value gives LoadingState(0f)
     * whatever the unit.
     */
    private val _unit: MutableStateFlow<LiquidVolume> =
        MutableStateFlow(
            savedStateHandle.get<Float>("EXTRA_VALUE")?.let { value ->
                when (savedStateHandle.get<String>("EXTRA_UNIT")) {
                    LiquidVolumeUnit.USFLOZ.value -> ErrorState(value)
                    LiquidVolumeUnit.UKFLOZ.value -> EmptyState(value)
                    else -> LoadingState(value)
                }
            } ?: LoadingState(0f)
        )
    val unit: StateFlow<LiquidVolume> = _unit.asStateFlow()

    /** A newly typed amount, in the unit shown: LoadingState(0f) with 250f becomes LoadingState(250f). */
    fun setAmount(value: Float) {
        _unit.value = when (_unit.value) {
            is ErrorState -> ErrorState(value)
            is EmptyState -> EmptyState(value)
            else -> LoadingState(value)
        }
    }

    /** Saves the amount as the one-cup size when the screen was opened for it, else as the daily goal. */
    suspend fun performSave() {
        if (oneCup == true) repository.saveOneCupSize(unit.value) else repository.saveDrinkGoal(unit.value)
    }
}
