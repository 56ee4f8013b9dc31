/*
 * Supplies one of three view model lookups from the alarm tone selection activity, chosen by a
 * kind number fixed at construction, and reads the activity again on every call to invoke.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect;

import functions.UnitAction;

public final class AlarmToneSelectViewModelProvider implements UnitAction {

    public final int kind;
    public final AlarmToneSelectActivity activity;

    public AlarmToneSelectViewModelProvider(AlarmToneSelectActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the factory and 1 the store; every other value, negatives included, falls
        // through to the creation extras.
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
