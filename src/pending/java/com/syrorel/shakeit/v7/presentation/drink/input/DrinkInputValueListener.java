/*
 * Responds to a new Float value from the drink input control. It rebuilds the current volume state
 * as the same subtype, Loading, Error or Empty, carrying the new value, and passes the result to
 * the view model's state through k. The view model's current state type is kept, and only the
 * number inside it changes.
 */
package com.syrorel.shakeit.v7.presentation.drink.input;

import volume.EmptyState;
import volume.ErrorState;
import volume.LiquidVolume;
import volume.LoadingState;

import functions.Callback;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlinx.coroutines.flow.X0_2;

public final class DrinkInputValueListener implements Callback {
    public final DrinkInputActivity activity;

    public DrinkInputValueListener(DrinkInputActivity drinkInputActivity) {
        this.activity = drinkInputActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        DrinkInputActivity drinkInputActivity = this.activity;
        // The argument must be a Float, or the cast or unboxing throws.
        float floatValue = ((Float) obj).floatValue();
        DrinkInputViewModel viewModel = (DrinkInputViewModel) drinkInputActivity.viewModelLazy.getValue();
        X0_2 state = viewModel.volumeState;
        // The current state is read from the view model's volume flow and rebuilt from it, so only
        // the value changes and never the state's kind.
        LiquidVolume current = (LiquidVolume) ((X0_2) viewModel.volumeFlow.a).getValue();
        if (current instanceof LoadingState) {
            current = new LoadingState(floatValue);
        } else if (current instanceof ErrorState) {
            current = new ErrorState(floatValue);
        } else {
            // A null value or any other subtype fails every instanceof check and throws
            // NoWhenBranchMatchedException.
            if (!(current instanceof EmptyState)) {
                throw new NoWhenBranchMatchedException();
            }
            current = new EmptyState(floatValue);
        }
        state.k(null, current);
        return Unit.INSTANCE;
    }
}
