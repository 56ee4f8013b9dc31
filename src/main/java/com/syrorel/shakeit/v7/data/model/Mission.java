/*
 * Mission kinds, each paired with a numeric value that does not follow declaration order; Random
 * has value 0. A parcel carries only the constant's name, and CREATOR turns that name back into a
 * constant with valueOf.
 */
package com.syrorel.shakeit.v7.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import mission.MissionCompanion;

public enum Mission implements Parcelable {

	/**
	 * Values are not ordinals: Shake is 1 but Touch is 3 and Blow is 2. Use getValue(), not
	 * ordinal(), wherever the number matters.
	 */
	Shake      (   1   ),

	Touch      (   3   ),

	Blow       (   2   ),

	OneTouch   (   4   ),

	Random     (   0   ),
	;

	public static final MissionCompanion
			Companion = new MissionCompanion();

	private final int value;

	Mission(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}

	public static EnumEntries getEntries() {
		return entries;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(name());
	}

	public static final Creator<Mission>
	                  CREATOR = new Creator<Mission>() {
		@Override
		public Mission createFromParcel(Parcel parcel) {
			// valueOf throws IllegalArgumentException for a name that matches no constant, and
			// NullPointerException when the string read is null.
			return Mission.valueOf(parcel.readString());
		}

		@Override
		public Mission[] newArray(int i) {
			return new Mission[i];
		}
	};

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(Mission.values());

}
