/*
 * Supplies one of three view model lookups from the bedtime activity, chosen by a kind number
 * fixed at construction, and reads the activity again on every call to invoke.
 */
package com.syrorel.shakeit.v7.presentation.bedtime;

import functions.UnitAction;

public final class BedtimeViewModelProvider implements UnitAction {

    public final int kind;
    public final BedtimeActivity activity;

    public BedtimeViewModelProvider(BedtimeActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the factory and 1 the store; every other value falls through to the
        // creation extras.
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
