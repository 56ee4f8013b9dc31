/*
 * Immutable flag telling whether saving is enabled. The view model starts it as true and derives
 * later values from its loading state. Equality and hash use only the flag.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SaveUiState {

    public final boolean enabled;

    public SaveUiState(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {

        final boolean isSameTo;

        if (this == obj) {
            isSameTo = true;
        } else if (!(obj instanceof SaveUiState)) {
            isSameTo = false;
        } else {
            final SaveUiState that = (SaveUiState) obj;
            isSameTo = this.enabled == that.enabled;
        }

        return isSameTo;
    }

    @Override
    public int hashCode() {
        return this.enabled ? 1231 : 1237;
    }

    @NonNull
    @Override
    public String toString() {
        return "SaveUiState(enabled=" + this.enabled + ")";
    }
}
