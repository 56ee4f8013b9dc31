/*
 * Parcelable creator that rebuilds a LiquidVolume.ML from the single float amount it wrote.
 */
package com.syrorel.shakeit.v7.localization;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back a LiquidVolume.ML, which writes only its float amount.
 */
final class MlCreator implements Parcelable.Creator<LiquidVolume.ML> {
    @Override
    public LiquidVolume.ML createFromParcel(Parcel parcel) {
        // Exactly one float is read, so the amount must be the only value written, with
        // writeFloat.
        return new LiquidVolume.ML(parcel.readFloat());
    }

    @Override
    public LiquidVolume.ML[] newArray(int size) {
        return new LiquidVolume.ML[size];
    }
}
