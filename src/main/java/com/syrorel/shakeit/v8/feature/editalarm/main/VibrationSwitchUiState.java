/*
 * Immutable flag for the vibration switch, built by the view model from isVibrationOn, which is
 * true at start. Equality and hash use only the flag, so a repeat of the same value yields an
 * equal state.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VibrationSwitchUiState {

    public final boolean on;

    public VibrationSwitchUiState(final boolean on) {
        this.on = on;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {

        final boolean isSameTo;

        if (this == obj) {
            isSameTo = true;
        } else if (!(obj instanceof VibrationSwitchUiState)) {
            isSameTo = false;
        } else {
            final VibrationSwitchUiState that = (VibrationSwitchUiState) obj;
            isSameTo = (this.on == that.on);
        }

        return isSameTo;
    }

    @Override
    public int hashCode() {
        return on ? 1231 : 1237;
    }

    @NonNull
    @Override
    public String toString() {
        return "VibrationSwitchUiState(on=" + this.on + ")";
    }
}
