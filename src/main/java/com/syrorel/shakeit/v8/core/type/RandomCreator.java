/*
 * Turns a parcel back into Mission.Random: createFromParcel consumes the one int
 * Random.writeToParcel writes and returns the shared Random.INSTANCE.
 */
package com.syrorel.shakeit.v8.core.type;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class RandomCreator implements Parcelable.Creator<Mission.Random> {
    @Override
    public Mission.Random createFromParcel(Parcel source) {
        source.readInt();
        return Mission.Random.INSTANCE;
    }

    @NonNull
    @Override
    public Mission.Random[] newArray(int size) {
        return new Mission.Random[size];
    }
}
