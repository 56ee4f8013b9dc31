/*
 * Supplies one of three view-model lookup objects taken from a DreamResultActivity, picked by an
 * integer kind fixed at construction. This lets a single action class stand in for the provider
 * factory, the store or the creation extras.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult;

import functions.UnitAction;

public final class DreamResultViewModelSource implements UnitAction {
    // Selects which view-model component of the activity is supplied.
    public final int kind;
    public final DreamResultActivity activity;

    public DreamResultViewModelSource(DreamResultActivity dreamResultActivity, int kind) {
        this.kind = kind;
        this.activity = dreamResultActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the factory and 1 gives the store; any other value, including negatives,
        // falls through to the creation extras.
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
