/*
 * Parcelable creator that rebuilds a LiquidVolume.UKFLOZ from the single float amount it wrote.
 */
package com.syrorel.shakeit.v7.localization;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back a LiquidVolume.UKFLOZ, which writes only its float amount.
 */
final class UkFlOzCreator implements Parcelable.Creator<LiquidVolume.UKFLOZ> {
    @Override
    public LiquidVolume.UKFLOZ createFromParcel(Parcel parcel) {
        // Exactly one float is read, so the amount must be the only value written, with
        // writeFloat.
        return new LiquidVolume.UKFLOZ(parcel.readFloat());
    }

    @Override
    public LiquidVolume.UKFLOZ[] newArray(int size) {
        return new LiquidVolume.UKFLOZ[size];
    }
}
