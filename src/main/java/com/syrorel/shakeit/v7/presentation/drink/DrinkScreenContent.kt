/*
 * Maps DrinkViewModel's untyped flows to the typed states of the DrinkScreen layout and routes
 * every button to DrinkClickAction, with the activity as the receiver. Each flow is collected here
 * and read inside a remembered derivedStateOf, so the casts and the volume conversion rerun only
 * when a collected value changes.
 */
package com.syrorel.shakeit.v7.presentation.drink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.presentation.drink.screen.DrinkScreen
import com.syrorel.shakeit.v7.presentation.main.NativeAdState
import com.syrorel.shakeit.v7.presentation.drink.input.toDrinkAmount

/**
 * The drink screen on the view model's state: today's amount and progress, the goal and the native
 * ad; its clicks go through DrinkClickAction (0 minus, 1 plus, 2 close, 3 cup size, 4 summary,
 * 5 goal, 6 notification settings, 7 unit). The screen shows once the goal is read. Volumes are
 * shown in the screen's localization types of the same units.
 */
@Composable
fun DrinkActivity.DrinkScreen(viewModel: DrinkViewModel) {
    val amount = viewModel.dailyTotal.collectAsState()
    val progress = viewModel.dailyProgress.collectAsState()
    val ad = viewModel.adStateReadOnly.collectAsState()
    val goal = viewModel.todayDrinks.collectAsState()
    // Returning before the remember calls is allowed in Compose; the layout first appears on the
    // recomposition after the goal arrives.
    if (goal.value == null) return
    // The lambdas capture the DrinkActivity receiver; each click builds a fresh DrinkClickAction
    // with its number and runs it, so nothing happens until a click.
    DrinkScreen(
        currentAmountState = remember { derivedStateOf { localized(amount.value) } },
        progressState = remember { derivedStateOf { progress.value as Float } },
        drinkAdState = remember { derivedStateOf { ad.value as NativeAdState? } },
        drinkGoalState = remember { derivedStateOf { localized(goal.value) } },
        onBackButtonClick = { DrinkClickAction(this, 2).invoke() },
        onMinusClick = { DrinkClickAction(this, 0).invoke() },
        onPlusClick = { DrinkClickAction(this, 1).invoke() },
        onCupClick = { DrinkClickAction(this, 3).invoke() },
        onSummaryClick = { DrinkClickAction(this, 4).invoke() },
        onGoalClick = { DrinkClickAction(this, 5).invoke() },
        onNotificationSettingClick = { DrinkClickAction(this, 6).invoke() },
        onDrinkUnitClick = { DrinkClickAction(this, 7).invoke() },
    )
}

/**
 * The value is cast to the stored volume type and converted through toDrinkAmount in the input
 * package; a value of any other type fails the cast.
 */
private fun localized(volume: Any?): LiquidVolume = (volume as model.LiquidVolume?).toDrinkAmount()
