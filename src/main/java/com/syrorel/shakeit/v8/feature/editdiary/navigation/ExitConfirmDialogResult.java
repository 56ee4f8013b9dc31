/*
 * Parcelable result of the exit-confirm dialog, holding one boolean. writeToParcel stores it as a
 * single int and CREATOR reads that int back, so the two must keep the same one-field layout.
 */
package com.syrorel.shakeit.v8.feature.editdiary.navigation;

import android.os.Parcel;
import android.os.Parcelable;


public final class ExitConfirmDialogResult implements Parcelable {
    public static final Parcelable.Creator<ExitConfirmDialogResult> CREATOR = new Parcelable.Creator<ExitConfirmDialogResult>() {
        @Override
        public ExitConfirmDialogResult createFromParcel(Parcel source) {
            // Any non-zero int reads as true; writeToParcel only ever writes 1 for true or 0 for
            // false.
            return new ExitConfirmDialogResult(source.readInt() != 0);
        }

        @Override
        public ExitConfirmDialogResult[] newArray(int size) {
            return new ExitConfirmDialogResult[size];
        }
    };
    public final boolean confirmed;

    @Override
    public final int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    public ExitConfirmDialogResult(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ExitConfirmDialogResult) && this.confirmed == ((ExitConfirmDialogResult) obj).confirmed;
    }

    @Override
    public final int hashCode() {
        // Same values as Boolean.hashCode for true and false.
        return this.confirmed ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ExitConfirmDialogResult(confirm=" + this.confirmed + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.confirmed ? 1 : 0);
    }
}
