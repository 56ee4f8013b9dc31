/*
 * Supplies one of three ViewModel inputs from the summary activity, picked by the construction
 * index: 0 gives the default factory, 1 the ViewModelStore, and every other value the default
 * creation extras.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary;

import functions.UnitAction;

public final class DrinkSummaryDependencySupplier implements UnitAction {
    public final int switching_field;
    public final DrinkSummaryActivity activity;

    public DrinkSummaryDependencySupplier(DrinkSummaryActivity drinkSummaryActivity, int i) {
        this.switching_field = i;
        this.activity = drinkSummaryActivity;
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
