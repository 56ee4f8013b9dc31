/*
 * Turns a parcel back into Mission.Shake: createFromParcel consumes the one int
 * Shake.writeToParcel writes and returns the shared Shake.INSTANCE.
 */
package com.syrorel.shakeit.v8.core.type;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ShakeCreator implements Parcelable.Creator<Mission.Shake> {
    @Override
    public Mission.Shake createFromParcel(Parcel source) {
        source.readInt();
        return Mission.Shake.INSTANCE;
    }

    @NonNull
    @Override
    public Mission.Shake[] newArray(int size) {
        return new Mission.Shake[size];
    }
}
