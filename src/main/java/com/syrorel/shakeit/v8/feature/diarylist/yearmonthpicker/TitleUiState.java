/*
 * Immutable value holding the year for a picker title. Equality, hash and text form depend only on
 * that year, so two states for the same year compare equal.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import text.StringConcat;

public final class TitleUiState {

    public final int year;

    public TitleUiState(final int year) {
        this.year = year;
    }

    @NonNull
    @Override
    public String toString() {
        return StringConcat.concat(this.year, "TitleUiState(year=", ")");
    }

    @Override
    public boolean equals(@Nullable final Object obj) {

        final boolean isSameTo;

        if (this == obj) {
            isSameTo = true;
        } else if (!(obj instanceof TitleUiState)) {
            isSameTo = false;
        } else {
            final TitleUiState that = (TitleUiState) obj;
            isSameTo = (this.year == that.year);
        }

        return isSameTo;
    }

    @Override
    public int hashCode() {
        // The year itself is the hash, which keeps it consistent with equals.
        return this.year;
    }
}
