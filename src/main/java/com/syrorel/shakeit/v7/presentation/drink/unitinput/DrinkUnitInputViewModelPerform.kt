@file:JvmName("DrinkUnitInputViewModelPerformKt")

package com.syrorel.shakeit.v7.presentation.drink.unitinput

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit

/** The unit picked on the unit sheet, stored as the unit the drink screens show. */
suspend fun performSave(viewModel: DrinkUnitInputViewModel, unit: LiquidVolumeUnit) =
    viewModel.repository.saveDrinkUnit(unit)
