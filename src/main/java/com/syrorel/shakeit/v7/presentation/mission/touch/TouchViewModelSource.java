/*
 * Wraps the touch mission activity so that a single UnitAction class can hand out its view-model
 * provider factory, store or default creation extras. The value is chosen by the kind given at
 * construction and is fetched fresh on each invoke.
 */
package com.syrorel.shakeit.v7.presentation.mission.touch;

import functions.UnitAction;

public final class TouchViewModelSource implements UnitAction {
    public final int kind;
    public final TouchMissionActivity activity;

    public TouchViewModelSource(TouchMissionActivity touchMissionActivity, int kind) {
        this.kind = kind;
        this.activity = touchMissionActivity;
    }

    // Supplies the view-model factory, store or creation extras depending on the kind.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        TouchMissionActivity touchMissionActivity = this.activity;
        switch (kind) {
            case 0:
                return touchMissionActivity.getDefaultViewModelProviderFactory();
            case 1:
                return touchMissionActivity.getViewModelStore();
            // Kinds other than 0 and 1 all fall through to the extras.
            default:
                return touchMissionActivity.getDefaultViewModelCreationExtras();
        }
    }
}
