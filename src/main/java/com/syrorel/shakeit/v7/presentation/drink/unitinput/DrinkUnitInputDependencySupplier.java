/*
 * Supplies one of three ViewModel inputs from the activity, picked by the index given at
 * construction: 0 returns the default factory, 1 the ViewModelStore, and any other value, negative
 * ones included, the default creation extras.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput;

import functions.UnitAction;

public final class DrinkUnitInputDependencySupplier implements UnitAction {
    public final int switching_field;
    public final DrinkUnitInputActivity activity;

    public DrinkUnitInputDependencySupplier(DrinkUnitInputActivity drinkUnitInputActivity, int i) {
        this.switching_field = i;
        this.activity = drinkUnitInputActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
