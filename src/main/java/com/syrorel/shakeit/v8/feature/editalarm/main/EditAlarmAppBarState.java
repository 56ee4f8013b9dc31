/*
 * Immutable value for the edit-alarm top bar: whether the alarm is a morning call and whether it
 * is new. The view model seeds its bar state with this, treating the alarm as new when no id
 * argument was given.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditAlarmAppBarState {

    public final boolean isMorningCall;

    public final boolean isNew;

    public EditAlarmAppBarState(final boolean isMorningCall, final boolean isNew) {
        this.isMorningCall = isMorningCall;
        this.isNew = isNew;
    }

    @Override
    public int hashCode() {

        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example, a
        // new regular alarm (false, true) hashes to 1237*31+1231 = 39578.
        int result = this.isMorningCall ? 1231 : 1237;

        result = 31 * result + (this.isNew ? 1231 : 1237);

        return result;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {

        final boolean isSameTo;

        if (this == obj) {
            isSameTo = true;
        } else if (!(obj instanceof EditAlarmAppBarState)) {
            isSameTo = false;
        } else {
            final EditAlarmAppBarState that = (EditAlarmAppBarState) obj;
            isSameTo = (this.isMorningCall == that.isMorningCall && (this.isNew == that.isNew));
        }

        return isSameTo;
    }

    @NonNull
    @Override
    public String toString() {
        // The isNew field is printed under the label new.
        return "EditAlarmAppBarState(" +
                 "isMorningCall=" + this.isMorningCall +
                 ", new=" + this.isNew +
                 ")";
    }
}
