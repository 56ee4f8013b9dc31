package com.syrorel.shakeit.data.ad.local.datastore;

public abstract class AdPreferencesKeys {

    /**
     * Defaults to 0 when no click has been saved yet.
     */
    public static final preferences.PreferenceEntry missionAdClickTimestampKey = new preferences.PreferenceEntry(new androidx.datastore.preferences.core.e_2("missionAdClickTimestamp"), 0L);

    public static final preferences.PreferenceEntry afterAlarmAdClickTimestampKey = new preferences.PreferenceEntry(new androidx.datastore.preferences.core.e_2("afterAlarmAdClickTimestamp"), 0L);
}
