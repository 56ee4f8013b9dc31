/*
 * Lets one UnitAction class supply any of the three inputs an activity's view-model lookup needs:
 * the provider factory, the store or the default creation extras. The kind fixed at construction
 * picks which one. Each invoke calls the activity getter again instead of returning a value
 * captured earlier.
 */
package com.syrorel.shakeit.v7.presentation.mission.onetouch;

import functions.UnitAction;

public final class OneTouchViewModelSource implements UnitAction {
    public final int kind;
    public final OneTouchMissionActivity activity;

    public OneTouchViewModelSource(OneTouchMissionActivity oneTouchMissionActivity, int kind) {
        this.kind = kind;
        this.activity = oneTouchMissionActivity;
    }

    // Supplies the view-model factory, store or creation extras depending on the kind.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        OneTouchMissionActivity oneTouchMissionActivity = this.activity;
        switch (kind) {
            case 0:
                return oneTouchMissionActivity.getDefaultViewModelProviderFactory();
            case 1:
                return oneTouchMissionActivity.getViewModelStore();
            // Every kind other than 0 and 1, negatives included, returns the creation extras.
            default:
                return oneTouchMissionActivity.getDefaultViewModelCreationExtras();
        }
    }
}
