/*
 * Parcelable creator that rebuilds a LiquidVolumeUnit from the constant name it wrote. newArray
 * gives a typed array.
 */
package com.syrorel.shakeit.v7.localization;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back a LiquidVolumeUnit, which writes its constant name.
 */
final class LiquidVolumeUnitCreator implements Parcelable.Creator<LiquidVolumeUnit> {
    @Override
    public LiquidVolumeUnit createFromParcel(Parcel parcel) {
        // valueOf throws on a null or unknown name, so writer and reader must use the same
        // constant names.
        return LiquidVolumeUnit.valueOf(parcel.readString());
    }

    @Override
    public LiquidVolumeUnit[] newArray(int size) {
        return new LiquidVolumeUnit[size];
    }
}
