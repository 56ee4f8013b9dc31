/*
 * Parcelable that holds a single confirm flag so it can be carried in a Parcel. Equality, hash and
 * text form all depend on that flag alone.
 */
package com.syrorel.shakeit.v8.feature.editalarm.navigation;

import android.os.Parcel;
import android.os.Parcelable;


public final class DeleteConfirmDialogResult implements Parcelable {
    public final boolean confirm;

    public DeleteConfirmDialogResult(boolean confirm) {
        this.confirm = confirm;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero, because the parcel content carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteConfirmDialogResult)) {
            return false;
        }
        DeleteConfirmDialogResult result = (DeleteConfirmDialogResult) o;
        return confirm == result.confirm;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode uses, 1231 for true and 1237 for false, so equal
        // instances hash alike.
        return confirm ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "DeleteConfirmDialogResult(confirm=" + confirm + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The flag travels as one int, 1 or 0. createFromParcel must read back exactly this one
        // int and nothing more.
        parcel.writeInt(confirm ? 1 : 0);
    }

    public static final Parcelable.Creator<DeleteConfirmDialogResult> CREATOR = new Parcelable.Creator<DeleteConfirmDialogResult>() {
        @Override
        public DeleteConfirmDialogResult createFromParcel(Parcel source) {
            // Any nonzero int reads as true, so a written 1 restores confirm=true and a written 0
            // restores false.
            return new DeleteConfirmDialogResult(source.readInt() != 0);
        }

        @Override
        public DeleteConfirmDialogResult[] newArray(int size) {
            return new DeleteConfirmDialogResult[size];
        }
    };
}
