/*
 * Runs one of two actions on the dream input activity, selected by kind, and always returns Unit.
 * Kind 0 hands three activity-bound callbacks to the view model's performStartInterpretation
 * coroutine. Every other kind finishes the activity.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput;

import functions.UnitAction;

import kotlin.Unit;

import kotlinx.coroutines.G_2;

public final class DreamInputActionHandler implements UnitAction {
    public final int kind;
    public final DreamInputActivity activity;

    public DreamInputActionHandler(DreamInputActivity dreamInputActivity, int i) {
        this.kind = i;
        this.activity = dreamInputActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                DreamInputActivity dreamInputActivity = this.activity;
                // Each call fetches the view model through the activity's delegate rather than
                // caching it in this handler.
                DreamInputViewModel value = (DreamInputViewModel) dreamInputActivity.viewModelDelegate.getValue();
                // Each of the three callback objects captures the activity and is built with a
                // null second argument; together they become the coroutine's parameters.
                DreamInputActivity$onCreate$1$3$1$1 dreamInputActivity$onCreate$1$3$1$1 = new DreamInputActivity$onCreate$1$3$1$1(dreamInputActivity, null);
                DreamInputActivity$onCreate$1$3$1$2 dreamInputActivity$onCreate$1$3$1$2 = new DreamInputActivity$onCreate$1$3$1$2(dreamInputActivity, null);
                DreamInputActivity$onCreate$1$3$1$3 dreamInputActivity$onCreate$1$3$1$3 = new DreamInputActivity$onCreate$1$3$1$3(dreamInputActivity, null);
                // The coroutine body goes to G_2.B with the view model's coroutine scope, two
                // nulls and 3. Its return value is discarded, and invoke returns Unit without
                // reading any result of the work.
                G_2.B(value.getCoroutineScope(), null, null, new DreamInputViewModel$performStartInterpretation$1(value, dreamInputActivity$onCreate$1$3$1$1, dreamInputActivity$onCreate$1$3$1$2, dreamInputActivity$onCreate$1$3$1$3, null), 3);
                unit = Unit.INSTANCE;
                break;
            default:
                this.activity.finish();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
