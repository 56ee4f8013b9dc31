/*
 * Immutable flag for the special switch, built by the view model from isSpecialEnabled, which is
 * true at start. Equality uses only the flag, so the StateFlow holding it skips a repeat of the
 * same value.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ToneSwitchUiState {

    public final boolean on;

    public ToneSwitchUiState(final boolean on) {
        this.on = on;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {

        final boolean isSameTo;

        if (this == obj) {
            isSameTo = true;
        } else if (!(obj instanceof ToneSwitchUiState)) {
            isSameTo = false;
        } else {
            final ToneSwitchUiState that = (ToneSwitchUiState) obj;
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
        return "ToneSwitchUiState(on=" + this.on + ")";
    }
}
