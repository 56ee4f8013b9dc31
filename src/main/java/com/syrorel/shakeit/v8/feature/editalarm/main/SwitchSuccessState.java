/*
 * Switch value implementing SwitchState, used by the view model for the morning-call home button
 * switch. Equality and hash depend only on the flag.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SwitchSuccessState implements SwitchState {

    public final boolean on;

    public SwitchSuccessState(final boolean on) {
        this.on = on;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {

        final boolean isSameTo;

        if (this == obj) {
            isSameTo = true;
        } else if (!(obj instanceof SwitchSuccessState)) {
            isSameTo = false;
        } else {
            final SwitchSuccessState that = (SwitchSuccessState) obj;
            isSameTo = this.on == that.on;
        }

        return isSameTo;
    }

    @Override
    public int hashCode() {
        return this.on ? 1231 : 1237;
    }

    @NonNull
    @Override
    public String toString() {
        // The text begins with Success( rather than the class name.
        return "Success(on=" + this.on + ")";
    }
}
