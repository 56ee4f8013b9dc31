/*
 * Immutable value holding a remaining time split into days, hours and minutes, with field-by-field
 * equality and hashing.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;


public final class RemainingTimeSuccess implements RemainingTimeResult {
    /**
     * The constructor stores the three values as given, with no range or sign checks.
     */
    public final int days;
    public final int hours;
    public final int minutes;

    public RemainingTimeSuccess(int days, int hours, int minutes) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public final RemainingTimeResult asResult() {
        // A success is already a result, so it returns itself and never returns null.
        return this;
    }

    @Override
    public final String toString() {
        return "Success(days=" + days + ", hours=" + hours + ", minutes=" + minutes + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemainingTimeSuccess)) {
            return false;
        }
        RemainingTimeSuccess other = (RemainingTimeSuccess) o;
        // Two values are equal only when days, hours and minutes all match.
        if (days != other.days) {
            return false;
        }
        if (hours != other.hours) {
            return false;
        }
        return minutes == other.minutes;
    }

    @Override
    public final int hashCode() {
        // Example: days 1, hours 2, minutes 3 gives (1*31+2)*31+3 = 33*31+3 = 1026.
        return (days * 31 + hours) * 31 + minutes;
    }
}
