/*
 * Turns a chosen liquid volume unit into a save request on the activity's view model.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput;

import functions.Callback;

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DrinkUnitInputSaveAction implements Callback {
    public final DrinkUnitInputActivity activity;

    public DrinkUnitInputSaveAction(DrinkUnitInputActivity drinkUnitInputActivity) {
        this.activity = drinkUnitInputActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LiquidVolumeUnit; anything else fails here with a
        // ClassCastException before any work starts.
        LiquidVolumeUnit liquidVolumeUnit = (LiquidVolumeUnit) obj;
        DrinkUnitInputViewModel drinkUnitInputViewModel = (DrinkUnitInputViewModel) this.activity.getViewModel();
        // The save runs as a coroutine in the view model's scope, so invoke returns before
        // performSave finishes, and the work stops if that scope is cancelled.
        BuildersKt.launch(drinkUnitInputViewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DrinkUnitInputViewModelPerformKt.performSave(drinkUnitInputViewModel, liquidVolumeUnit, continuation));
        return Unit.INSTANCE;
    }
}
