/*
 * Callback that hands an Integer to one of two fields on the view model inside the held listener.
 * It calls k on that field with null first and the number second, then returns Unit.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import kotlin.Unit;

import kotlinx.coroutines.flow.X0_2;

public final class IntFlowSetter implements functions.Callback {
    public final int kind;
    public final com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener viewModel;

    public IntFlowSetter(com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener editAlarmUiActionListener, int i) {
        this.kind = i;
        this.viewModel = editAlarmUiActionListener;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        int i = this.kind;
        Integer num = (Integer) obj;
        // Unboxing makes a null argument throw NullPointerException before any field is read.
        num.intValue();
        // Kinds 0 and 2 go to ready; kind 1 and every other value, negative ones included, go to
        // finished.
        switch (i) {
            case 0: {
                X0_2 readyFlow = this.viewModel.viewModel.ready;
                // Calling getClass() on a null ready field throws NullPointerException here rather
                // than inside k.
                readyFlow.getClass();
                readyFlow.k(null, num);
                break;
            }
            case 1: {
                X0_2 finishedFlow = this.viewModel.viewModel.finished;
                finishedFlow.getClass();
                finishedFlow.k(null, num);
                break;
            }
            case 2: {
                X0_2 readyFlow = this.viewModel.viewModel.ready;
                readyFlow.getClass();
                readyFlow.k(null, num);
                break;
            }
            default: {
                X0_2 finishedFlow = this.viewModel.viewModel.finished;
                finishedFlow.getClass();
                finishedFlow.k(null, num);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
