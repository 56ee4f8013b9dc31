package com.syrorel.shakeit.v7.presentation.drink.unitinput;

import functions.Callback;

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit;

import kotlin.Unit;

import kotlinx.coroutines.G_2;

/**
 * Receives the chosen volume unit and hands it to the view model's save coroutine.
 */
public final class DrinkUnitInputSaveAction implements Callback {
    public final DrinkUnitInputActivity activity;

    public DrinkUnitInputSaveAction(DrinkUnitInputActivity drinkUnitInputActivity) {
        this.activity = drinkUnitInputActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        LiquidVolumeUnit liquidVolumeUnit = (LiquidVolumeUnit) obj;
        DrinkUnitInputViewModel drinkUnitInputViewModel = (DrinkUnitInputViewModel) this.activity.viewModel.getValue();
        // The save runs in the view model's scope, so it is not tied to this click and can outlive
        // the caller.
        G_2.B(drinkUnitInputViewModel.scope(), null, null, new DrinkUnitInputViewModel$performSave$1(drinkUnitInputViewModel, liquidVolumeUnit, null), 3);
        return Unit.INSTANCE;
    }
}
