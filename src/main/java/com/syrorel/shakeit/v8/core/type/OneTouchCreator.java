/*
 * Turns a parcel back into Mission.OneTouch: createFromParcel consumes the one int
 * OneTouch.writeToParcel writes and returns the shared OneTouch.INSTANCE.
 */
package com.syrorel.shakeit.v8.core.type;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class OneTouchCreator implements Parcelable.Creator<Mission.OneTouch> {
    @Override
    public Mission.OneTouch createFromParcel(Parcel source) {
        source.readInt();
        return Mission.OneTouch.INSTANCE;
    }

    @NonNull
    @Override
    public Mission.OneTouch[] newArray(int size) {
        return new Mission.OneTouch[size];
    }
}
