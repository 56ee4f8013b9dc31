/*
 * Supplies one of three view-model lookups from a StepSummaryActivity, picked by a fixed kind
 * code, so one class can act as three separate lazy suppliers.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary;

import functions.UnitAction;

public final class ActivityViewModelSupplier implements UnitAction {
    /**
     * 0 selects the provider factory, 1 the view-model store, and any other value the creation
     * extras.
     */
    public final int kind;
    public final StepSummaryActivity activity;

    public ActivityViewModelSupplier(StepSummaryActivity stepSummaryActivity, int i) {
        this.kind = i;
        this.activity = stepSummaryActivity;
    }

    /**
     * Reads the activity on each call, so every invocation returns what the activity reports at
     * that moment.
     */
    @Override // functions.UnitAction
    public final Object invoke() {
        int i = this.kind;
        StepSummaryActivity stepSummaryActivity = this.activity;
        switch (i) {
            case 0:
                return stepSummaryActivity.getDefaultViewModelProviderFactory();
            case 1:
                return stepSummaryActivity.getViewModelStore();
            default:
                return stepSummaryActivity.getDefaultViewModelCreationExtras();
        }
    }
}
