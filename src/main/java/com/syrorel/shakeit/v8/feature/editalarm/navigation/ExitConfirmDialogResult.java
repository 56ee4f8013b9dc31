/*
 * Parcelable wrapper for one confirm flag that can be written to and rebuilt from a Parcel. Two
 * instances are equal exactly when their flags match.
 */
package com.syrorel.shakeit.v8.feature.editalarm.navigation;

import android.os.Parcel;
import android.os.Parcelable;


public final class ExitConfirmDialogResult implements Parcelable {
    public final boolean confirm;

    public ExitConfirmDialogResult(boolean confirm) {
        this.confirm = confirm;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExitConfirmDialogResult)) {
            return false;
        }
        ExitConfirmDialogResult result = (ExitConfirmDialogResult) o;
        return confirm == result.confirm;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode, so true gives 1231 and false gives 1237, which keeps hashing
        // consistent with equals.
        return confirm ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ExitConfirmDialogResult(confirm=" + confirm + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The whole state is stored as a single int, true as 1 and false as 0. The creator below
        // must mirror this layout.
        parcel.writeInt(confirm ? 1 : 0);
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances.
     * Reading any nonzero int yields true.
     */
    public static final Parcelable.Creator<ExitConfirmDialogResult> CREATOR = new Parcelable.Creator<ExitConfirmDialogResult>() {
        @Override
        public ExitConfirmDialogResult createFromParcel(Parcel source) {
            return new ExitConfirmDialogResult(source.readInt() != 0);
        }

        @Override
        public ExitConfirmDialogResult[] newArray(int size) {
            return new ExitConfirmDialogResult[size];
        }
    };
}
