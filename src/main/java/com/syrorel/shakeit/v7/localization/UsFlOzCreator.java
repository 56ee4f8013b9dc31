/*
 * Parcelable creator that rebuilds a LiquidVolume.USFLOZ from the single float amount it wrote.
 */
package com.syrorel.shakeit.v7.localization;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back a LiquidVolume.USFLOZ, which writes only its float amount.
 */
final class UsFlOzCreator implements Parcelable.Creator<LiquidVolume.USFLOZ> {
    @Override
    public LiquidVolume.USFLOZ createFromParcel(Parcel parcel) {
        // Exactly one float is read, so the amount must be the only value written, with
        // writeFloat.
        return new LiquidVolume.USFLOZ(parcel.readFloat());
    }

    @Override
    public LiquidVolume.USFLOZ[] newArray(int size) {
        return new LiquidVolume.USFLOZ[size];
    }
}
