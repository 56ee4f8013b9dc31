/*
 * Wraps a DreamResultActivity so that invoking the action closes it through finish and returns the
 * Kotlin Unit value.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult;

import functions.UnitAction;

import kotlin.Unit;

public final class FinishCallback implements UnitAction {
    public final DreamResultActivity activity;

    public FinishCallback(DreamResultActivity dreamResultActivity) {
        this.activity = dreamResultActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        // Unit is returned because the action contract hands back an Object.
        return Unit.INSTANCE;
    }
}
