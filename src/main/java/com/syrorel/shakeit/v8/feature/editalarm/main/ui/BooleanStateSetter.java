/*
 * Callback that writes the Boolean it receives into the held Compose MutableState and returns
 * Unit. Every kind, including values outside 0 to 3, makes the same write, so kind does not change
 * the result.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class BooleanStateSetter implements functions.Callback {
    public final int kind;
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        int i = this.kind;
        Boolean bool = (Boolean) obj;
        // A null argument throws NullPointerException here, so the state never receives null from
        // this callback.
        bool.getClass();
        switch (i) {
            case 0:
                this.state.setValue(bool);
                break;
            case 1:
                this.state.setValue(bool);
                break;
            case 2:
                this.state.setValue(bool);
                break;
            case 3:
                this.state.setValue(bool);
                break;
            default:
                this.state.setValue(bool);
                break;
        }
        return Unit.INSTANCE;
    }
}
