/*
 * Wraps one kotlinx-datetime LocalDate as the date section's loaded state, with value equality on
 * that date.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.datetime.LocalDate;

import java.util.Objects;

/** The alarm's date, shown by the edit screen's date section. */
public final class DateSuccessState implements DateState {

    /**
     * The date is never checked for null; two states with null dates are equal and both hash to 0.
     */
    public final LocalDate date;

    public DateSuccessState(final LocalDate date) {
        this.date = date;
    }

    @NonNull
    @Override
    public String toString() {
        // The text reads Success(...), not the class name.
        return "Success(date=" + this.date + ")";
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        return this == obj || (obj instanceof DateSuccessState && Objects.equals(this.date, ((DateSuccessState) obj).date));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.date);
    }
}
