package com.syrorel.shakeit.v7.presentation.drink;

import functions.UnitAction;

/**
 * Supplies view-model parts of the drink activity. Kind 0 gives the factory, 1 the store, and
 * every other value the creation extras.
 */
public final class DrinkViewModelSource implements UnitAction {
    // Selects which view-model component of the activity is supplied.
    public final int kind;
    public final DrinkActivity activity;

    public DrinkViewModelSource(DrinkActivity drinkActivity, int kind) {
        this.kind = kind;
        this.activity = drinkActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
