/*
 * Gives the shake mission activity one UnitAction class that returns its view-model provider
 * factory, store or default creation extras, as picked by the kind. The getter runs on every
 * invoke, so the current activity value comes back each time.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake;

import functions.UnitAction;

public final class ShakeMissionViewModelSource implements UnitAction {
    public final int kind;
    public final ShakeMissionActivity activity;

    public ShakeMissionViewModelSource(ShakeMissionActivity shakeMissionActivity, int kind) {
        this.kind = kind;
        this.activity = shakeMissionActivity;
    }

    // Supplies the view-model factory, store or creation extras depending on the kind.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        ShakeMissionActivity shakeMissionActivity = this.activity;
        switch (kind) {
            case 0:
                return shakeMissionActivity.getDefaultViewModelProviderFactory();
            case 1:
                return shakeMissionActivity.getViewModelStore();
            // Any kind except 0 and 1 lands here, including out-of-range values.
            default:
                return shakeMissionActivity.getDefaultViewModelCreationExtras();
        }
    }
}
