/*
 * Turns bedtime on or off from a UI action: kind 0 calls setBedtimeInProgress(true) on the
 * activity's view model, and any other kind calls it with false.
 */
package com.syrorel.shakeit.v7.presentation.bedtime;

import functions.UnitAction;

import kotlin.Unit;

public final class BedtimeToggleAction implements UnitAction {

    public final int kind;
    public final BedtimeActivity activity;

    public BedtimeToggleAction(BedtimeActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int stable = BedtimeActivity.stable;
                this.activity.getViewModel().setBedtimeInProgress(true);
                break;
            default:
                int stable2 = BedtimeActivity.stable;
                this.activity.getViewModel().setBedtimeInProgress(false);
                break;
        }
        // Both paths return Unit, as UnitAction requires.
        return Unit.INSTANCE;
    }
}
