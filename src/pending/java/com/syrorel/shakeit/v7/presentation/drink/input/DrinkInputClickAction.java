/*
 * Handles the two buttons on the drink input screen, chosen by an integer kind fixed at
 * construction. Kind 0 passes a save job, built from the view model, to G_2.B together with the
 * view model's scope and then closes the screen. Any other kind just closes the screen.
 */
package com.syrorel.shakeit.v7.presentation.drink.input;

import functions.UnitAction;

import kotlin.Unit;

import kotlinx.coroutines.G_2;

public final class DrinkInputClickAction implements UnitAction {
    public final int kind;
    public final DrinkInputActivity activity;

    public DrinkInputClickAction(DrinkInputActivity drinkInputActivity, int kind) {
        this.kind = kind;
        this.activity = drinkInputActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DrinkInputActivity drinkInputActivity = this.activity;
        switch (kind) {
            case 0:
                // The view model is read from the activity's lazy holder, so this is the instance
                // the screen already uses.
                DrinkInputViewModel viewModel = (DrinkInputViewModel) drinkInputActivity.viewModelLazy.getValue();
                G_2.B(viewModel.scope(), null, null, new DrinkInputViewModel$performSave$1(viewModel, null), 3);
                // finish runs right after the save job is handed over, without waiting for it.
                drinkInputActivity.finish();
                break;
            default:
                drinkInputActivity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
