/*
 * Turns any activity result into ActivityResultEvent.instance for InitialPopupViewModel. The
 * result's code and data do not reach the event, so every result, accepted or cancelled, leads to
 * the same handling.
 */
package com.syrorel.shakeit.v8.feature.initialpopup;

import functions.Callback;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;

import event.ActivityResultEvent;

public final class ActivityResultHandler implements Callback {
    public final InitialPopupViewModel viewModel;

    public ActivityResultHandler(InitialPopupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        this.viewModel.onEvent(ActivityResultEvent.instance);
        return Unit.INSTANCE;
    }
}
