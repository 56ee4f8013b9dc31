/*
 * Forwards each new input string from the activity into the view model's inputState.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput;

import functions.Callback;

import kotlin.Unit;

import kotlinx.coroutines.flow.X0_2;

public final class DreamInputTextListener implements Callback {
    public final DreamInputActivity activity;

    public DreamInputTextListener(DreamInputActivity dreamInputActivity) {
        this.activity = dreamInputActivity;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        // Any argument other than a String (or null) fails here with ClassCastException.
        String str = (String) obj;
        X0_2 inputState = ((DreamInputViewModel) this.activity.viewModelDelegate.getValue()).inputState;
        inputState.k(null, str);
        return Unit.INSTANCE;
    }
}
