/*
 * Immutable value with the bedtime and wake-up hour and minute that the view model publishes as
 * its morning-call time picker state. Equality compares all four ints, and hashCode folds them in
 * the same order, so equal states always hash alike.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BedtimeSuccessState implements BedtimeState {

    public final int bedtimeHour;

    public final int bedtimeMinute;

    public final int wakeUpHour;

    public final int wakeUpMinute;

    /**
     * No range checks are made, so any int is stored as given.
     */
    public BedtimeSuccessState(
            final int bedtimeHour,
            final int bedtimeMinute,
            final int wakeUpHour,
            final int wakeUpMinute
    ) {
        this.bedtimeHour = bedtimeHour;
        this.bedtimeMinute = bedtimeMinute;
        this.wakeUpHour = wakeUpHour;
        this.wakeUpMinute = wakeUpMinute;
    }

    @NonNull
    @Override
    public String toString() {
        // The text starts with Success( rather than the class name.
        return "Success(bedtimeHour=" + this.bedtimeHour + ", bedtimeMinute=" + this.bedtimeMinute + ", wakeUpHour=" + this.wakeUpHour + ", wakeUpMinute=" + this.wakeUpMinute + ")";
    }

    @Override
    public boolean equals(@Nullable final Object obj) {

        final boolean isSameTo;

        if (this == obj) {
            isSameTo = true;
        } else if (!(obj instanceof BedtimeSuccessState)) {
            isSameTo = false;
        } else {
            final BedtimeSuccessState that = (BedtimeSuccessState) obj;
            isSameTo = this.bedtimeHour == that.bedtimeHour &&
                         this.bedtimeMinute == that.bedtimeMinute &&
                         this.wakeUpHour == that.wakeUpHour &&
                         this.wakeUpMinute == that.wakeUpMinute;
        }

        return isSameTo;
    }

    @Override
    public int hashCode() {

        // Folds the fields with the usual multiplier of 31. For example, bedtime 22:00 and wake-up
        // 8:30 give ((22*31+0)*31+8)*31+30 = 655680.
        int result = this.bedtimeHour;

        result = 31 * result + this.bedtimeMinute;
        result = 31 * result + this.wakeUpHour;
        result = 31 * result + this.wakeUpMinute;

        return result;
    }
}
