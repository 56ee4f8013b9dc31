/*
 * Immutable bedtime and wake-up hour and minute, used by the view model as the morning-call time
 * indicator state. It mirrors BedtimeSuccessState field for field, but the instanceof check means
 * a TimeSuccessState never equals a BedtimeSuccessState holding the same numbers.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TimeSuccessState implements TimeState {

    public final int bedtimeHour;

    public final int bedtimeMinute;

    public final int wakeUpHour;

    public final int wakeUpMinute;

    /**
     * No range checks are made; for example, an hour of 24 or a negative minute is stored as
     * given.
     */
    public TimeSuccessState(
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
        return "Success(bedtimeHour=" + this.bedtimeHour + ", bedtimeMinute=" + this.bedtimeMinute + ", wakeUpHour=" + this.wakeUpHour + ", wakeUpMinute=" + this.wakeUpMinute + ")";
    }

    @Override
    public boolean equals(@Nullable final Object obj) {

        final boolean isSameTo;

        if (this == obj) {
            isSameTo = true;
        } else if (!(obj instanceof TimeSuccessState)) {
            isSameTo = false;
        } else {
            final TimeSuccessState that = (TimeSuccessState) obj;
            isSameTo = this.bedtimeHour == that.bedtimeHour &&
                         this.bedtimeMinute == that.bedtimeMinute &&
                         this.wakeUpHour == that.wakeUpHour &&
                         this.wakeUpMinute == that.wakeUpMinute;
        }

        return isSameTo;
    }

    @Override
    public int hashCode() {

        // Folds the fields with 31 in declaration order. For example, bedtime 23:15 and wake-up
        // 7:00 give ((23*31+15)*31+7)*31+0 = 699825.
        int result = this.bedtimeHour;

        result = 31 * result + this.bedtimeMinute;
        result = 31 * result + this.wakeUpHour;
        result = 31 * result + this.wakeUpMinute;

        return result;
    }
}
