/*
 * Turns a parcel back into Mission.Blow: createFromParcel reads and discards the single int
 * Blow.writeToParcel writes, then returns the shared Blow.INSTANCE.
 */
package com.syrorel.shakeit.v8.core.type;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class BlowCreator implements Parcelable.Creator<Mission.Blow> {
    @Override
    public Mission.Blow createFromParcel(Parcel source) {
        source.readInt();
        return Mission.Blow.INSTANCE;
    }

    @NonNull
    @Override
    public Mission.Blow[] newArray(int size) {
        return new Mission.Blow[size];
    }
}
