/*
 * Lists the three liquid-volume units, each paired with a lowercase string value, and lets a unit
 * be put into a Parcel by its constant name.
 */
package com.syrorel.shakeit.v7.localization;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import units.LiquidVolumeUnitCompanion;

public enum LiquidVolumeUnit implements Parcelable {

    ML("ml"),
    USFLOZ("usfloz"),
    UKFLOZ("ukfloz");
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private LiquidVolumeUnit(String value) {
        this.value = value;
    }

    public static final LiquidVolumeUnitCompanion Companion = new LiquidVolumeUnitCompanion();
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes name(), such as "USFLOZ", and not the lowercase value "usfloz", so renaming a
        // constant changes what parcels hold.
        dest.writeString(name());
    }

    public static final Parcelable.Creator<LiquidVolumeUnit> CREATOR = new LiquidVolumeUnitCreator();
}
