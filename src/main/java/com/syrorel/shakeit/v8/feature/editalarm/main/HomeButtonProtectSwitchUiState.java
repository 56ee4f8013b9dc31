/*
 * Immutable on/off value for the home button protect dialog state, which the view model seeds from
 * isHomeButtonProtectSwitchOn. Equality and hash use only the flag.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HomeButtonProtectSwitchUiState {

    public final boolean on;

    public HomeButtonProtectSwitchUiState(final boolean on) {
        this.on = on;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {

        final boolean isSameTo;

        if (this == obj) {
            isSameTo = true;
        } else if (!(obj instanceof HomeButtonProtectSwitchUiState)) {
            isSameTo = false;
        } else {
            final HomeButtonProtectSwitchUiState that = (HomeButtonProtectSwitchUiState) obj;
            isSameTo = (this.on == that.on);
        }

        return isSameTo;
    }

    @Override
    public int hashCode() {
        // These are the hashes Boolean.hashCode gives: 1231 for true and 1237 for false.
        return on ? 1231 : 1237;
    }

    @NonNull
    @Override
    public String toString() {
        return "HomeButtonProtectSwitchUiState(on=" + this.on + ")";
    }
}
