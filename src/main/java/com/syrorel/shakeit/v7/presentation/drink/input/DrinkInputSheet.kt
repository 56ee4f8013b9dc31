/*
 * Binds DrinkInputViewModel to the DrinkInputScreen sheet and converts the stored volume, which
 * arrives as one of three model types, into the localization volume that the sheet draws. The unit
 * flow is collected and converted inside a remembered derivedStateOf, while the title is picked
 * from the oneCup flag on each composition.
 */
package com.syrorel.shakeit.v7.presentation.drink.input

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.localization.LiquidVolume as DrinkAmount
import com.syrorel.shakeit.v7.presentation.drink.input.screen.DrinkInputScreen
import kotlinx.coroutines.launch
import model.EmptyState
import model.ErrorState
import model.LiquidVolume

/**
 * The amount sheet on its view model: the amount in the unit it was opened with, titled as the
 * one-cup size or the daily goal. Typing sets the amount (text that is no number counts as 0);
 * done saves it and closes, the unit chip or hiding the sheet closes without saving.
 */
@Composable
fun DrinkInputScreen(viewModel: DrinkInputViewModel) {
    // A hosting activity is required, since every way out of the sheet finishes it.
    val activity = LocalActivity.current!!
    val amount = viewModel.unit.collectAsState()
    // oneCup is compared with true, so null picks the goal title. Done launches performSave on the
    // view model's scope and finishes the activity without waiting for the save.
    DrinkInputScreen(
        amountText = stringResource(
            if (viewModel.oneCup == true) R.string.drink_input_title_one_cup else R.string.drink_input_title_goal
        ),
        drinkInputState = remember { derivedStateOf { amount.value.toDrinkAmount() } },
        onValueChange = { viewModel.setAmount(it.toFloatOrNull() ?: 0f) },
        onUnitChipClick = { activity.finish() },
        onDoneClick = {
            viewModel.scope().launch { viewModel.performSave() }
            activity.finish()
        },
    )
}

/** The stored amount as the screens show it: US fl oz, UK fl oz, or ml. */
internal fun LiquidVolume?.toDrinkAmount(): DrinkAmount = when (this) {
    is ErrorState -> DrinkAmount.USFLOZ(value)
    is EmptyState -> DrinkAmount.UKFLOZ(value)
    else -> DrinkAmount.ML((this as model.LoadingState).value)
}
