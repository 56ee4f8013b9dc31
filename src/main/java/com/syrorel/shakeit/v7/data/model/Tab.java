/*
 * Tabs, each carrying a string value spelled the same as its constant name. A parcel holds name(),
 * and CREATOR is a ParcelCreator built with the argument 4.
 */
package com.syrorel.shakeit.v7.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import model.parcel.ParcelCreator;
import parcel.TabCompanion;

public enum Tab
		implements Parcelable {

	/**
	 * The string value repeats the constant name. If a value is ever changed, getValue() and
	 * name() will no longer match.
	 */
	Alarm       (        "Alarm"),

	MyDay   (        "MyDay"),

	Diary   (        "Diary"),

	EnterAlarmTalk  (        "EnterAlarmTalk"),
	;

	public static final TabCompanion
			Companion = new TabCompanion();

	private final String value;

	Tab(String value) {
		this.value = value;
	}

	public final String getValue() {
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
	public final void writeToParcel(
		Parcel parcel, int i
	) {
		// Writes name(), not getValue(), so the parcel still identifies the constant even if the
		// values change.
		parcel.writeString(name());
	}

	public static final Creator<Tab>
	                  CREATOR = new ParcelCreator(4);

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(Tab.values());

}
