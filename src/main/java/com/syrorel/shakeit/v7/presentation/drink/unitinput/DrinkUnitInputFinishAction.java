/*
 * Finishes the wrapped activity each time it is invoked and returns Unit.INSTANCE, so it fits
 * where a no-argument action that returns a value is expected.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput;

import functions.UnitAction;

import kotlin.Unit;

public final class DrinkUnitInputFinishAction implements UnitAction {
    public final DrinkUnitInputActivity activity;

    public DrinkUnitInputFinishAction(DrinkUnitInputActivity drinkUnitInputActivity) {
        this.activity = drinkUnitInputActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
