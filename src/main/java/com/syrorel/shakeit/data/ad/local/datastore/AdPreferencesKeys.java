/*
 * Declares two DataStore Long entries that hold ad click timestamps, one for the mission ad and
 * one for the after-alarm ad; each reads as 0L until a value is written.
 */
package com.syrorel.shakeit.data.ad.local.datastore;

public abstract class AdPreferencesKeys {

    public static final preferences.PreferenceEntry<Long> missionAdClickTimestampKey = new preferences.PreferenceEntry(new androidx.datastore.preferences.core.Preferences.Key("missionAdClickTimestamp"), 0L);

    public static final preferences.PreferenceEntry<Long> afterAlarmAdClickTimestampKey = new preferences.PreferenceEntry(new androidx.datastore.preferences.core.Preferences.Key("afterAlarmAdClickTimestamp"), 0L);
}
