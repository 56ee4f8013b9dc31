/*
 * Connects DrinkUnitInputViewModel to the DrinkUnitInputScreen sheet. Units are converted between
 * the domain enum and the localization enum by constant name, in both directions.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import com.syrorel.shakeit.v7.presentation.drink.unitinput.screen.DrinkUnitInputScreen

/**
 * The unit sheet on the view model's stored unit: back closes the screen (DrinkUnitInputFinishAction),
 * a picked unit is saved (DrinkUnitInputSaveAction). The sheet shows once the stored unit is read.
 * Its units are the localization enum of the same names as the stored ones.
 */
@Composable
fun DrinkUnitInputActivity.DrinkUnitInputScreen(viewModel: DrinkUnitInputViewModel) {
    val stored = viewModel.state.collectAsState()
    // A null stored value returns before the sheet is composed, while a non-null value of another
    // type fails the cast.
    val unit = stored.value as LiquidVolumeUnit? ?: return
    // The value is keyed on the unit, so a new stored unit rebuilds it; valueOf throws if the
    // localization enum has no constant of that name.
    val shown = remember(unit) {
        derivedStateOf { com.syrorel.shakeit.v7.localization.LiquidVolumeUnit.valueOf(unit.name) }
    }
    DrinkUnitInputScreen(
        drinkUnitState = shown,
        onBackButtonClick = { DrinkUnitInputFinishAction(this).invoke() },
        onDrinkUnitClick = { picked -> DrinkUnitInputSaveAction(this).invoke(LiquidVolumeUnit.valueOf(picked.name)) },
    )
}
