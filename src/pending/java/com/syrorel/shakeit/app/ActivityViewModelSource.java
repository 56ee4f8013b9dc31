/*
 * Returns one of MainActivity's ViewModel pieces, chosen by kind. Kind 0 gives the default
 * factory, kind 1 the ViewModelStore, and any other value the default creation extras. Each call
 * reads the activity again.
 */
package com.syrorel.shakeit.app;

public final class ActivityViewModelSource implements S9.a_2 {
    public final int kind;
    public final MainActivity activity;

    public ActivityViewModelSource(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
