/*
 * Exposes the saved liquid volume unit as observable state and writes a newly chosen unit back
 * through the repository on the view model's coroutine scope.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput

import androidx.lifecycle.viewModelScope
import com.syrorel.shakeit.v7.data.repository.DrinkRepository
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import kotlinx.coroutines.launch

class DrinkUnitInputViewModel(
    private val repository: DrinkRepository,
) : BaseViewModel() {

    /**
     * Null is passed as the default value, so observers must handle a missing unit.
     */
    val uiState = repository.drinkUnitFlow
        .stateDefault(null)

    fun performSave(drinkUnit: LiquidVolumeUnit) {
        viewModelScope.launch {
            repository.setDrinkUnit(drinkUnit)
        }
    }
}
