/*
 * Value holder for whether saving is enabled. Equality, hash and text all depend only on that one
 * flag.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main;

public final class SaveUiState {
    public final boolean enabled;

    public SaveUiState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SaveUiState) && this.enabled == ((SaveUiState) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this matches
        // hashing the boxed flag.
        return this.enabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SaveUiState(enabled=" + this.enabled + ")";
    }
}
