/*
 * Turns a parcel back into Mission.Touch: createFromParcel consumes the one int
 * Touch.writeToParcel writes and returns the shared Touch.INSTANCE.
 */
package com.syrorel.shakeit.v8.core.type;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class TouchCreator implements Parcelable.Creator<Mission.Touch> {
    @Override
    public Mission.Touch createFromParcel(Parcel source) {
        source.readInt();
        return Mission.Touch.INSTANCE;
    }

    @NonNull
    @Override
    public Mission.Touch[] newArray(int size) {
        return new Mission.Touch[size];
    }
}
