/*
 * Supplies the activity's view model plumbing, picked by kind: 0 returns the default factory, 1
 * returns the ViewModelStore, and any other value returns the default creation extras.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption;

import functions.UnitAction;

public final class SelectPayOptionViewModelSource implements UnitAction {
    public final SelectPayOptionActivity activity;
    public final int kind;

    public SelectPayOptionViewModelSource(SelectPayOptionActivity selectPayOptionActivity, int i) {
        this.kind = i;
        this.activity = selectPayOptionActivity;
    }

    @Override // functions.UnitAction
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
