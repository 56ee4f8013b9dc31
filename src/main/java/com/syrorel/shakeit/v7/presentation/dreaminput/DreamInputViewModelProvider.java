/*
 * Supplies one of three view-model lookups from the activity, chosen by kind, so a single class
 * can act as the factory, store and creation-extras producer.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput;

import functions.UnitAction;

public final class DreamInputViewModelProvider implements UnitAction {
    public final int kind;
    public final DreamInputActivity activity;

    public DreamInputViewModelProvider(DreamInputActivity dreamInputActivity, int i) {
        this.kind = i;
        this.activity = dreamInputActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DreamInputActivity componentActivity = this.activity;
        // Kind 0 returns the provider factory and kind 1 the view-model store; any other kind
        // returns the default creation extras.
        switch (i) {
            case 0:
                return componentActivity.getDefaultViewModelProviderFactory();
            case 1:
                return componentActivity.getViewModelStore();
            default:
                return componentActivity.getDefaultViewModelCreationExtras();
        }
    }
}
