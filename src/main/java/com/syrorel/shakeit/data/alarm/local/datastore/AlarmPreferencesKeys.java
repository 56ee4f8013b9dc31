/*
 * Groups DataStore preference entries for alarm state. Each entry pairs a key with the default
 * returned when nothing is stored: an empty string set, -1, a JSON bedtime string, and false.
 */
package com.syrorel.shakeit.data.alarm.local.datastore;

import kotlin.collections.EmptySet;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class AlarmPreferencesKeys {

    /**
     * Defaults to Kotlin's EmptySet, so readers get an empty set rather than null before anything
     * is stored.
     */
    public static final preferences.PreferenceEntry<java.util.Set<String>> inexactCandidatesKey = new preferences.PreferenceEntry(new androidx.datastore.preferences.core.Preferences.Key("inexactCandidates"), EmptySet.INSTANCE);

    /**
     * Reads as -1 until an alarm id has been stored.
     */
    public static final preferences.PreferenceEntry<Integer> lastFiredAlarmIdKey = new preferences.PreferenceEntry(new androidx.datastore.preferences.core.Preferences.Key("lastFiredAlarmId"), -1);

    /**
     * Bedtime is kept as one JSON string instead of separate keys; the default is built during
     * class initialization.
     */
    public static final preferences.PreferenceEntry<String> bedtimeKey = new preferences.PreferenceEntry(new androidx.datastore.preferences.core.Preferences.Key("bedtime"), defaultBedtimeJson());

    /** Whether morning calls are muted; they play until muted. */
    public static final preferences.PreferenceEntry<Boolean> morningCallMutedKey = new preferences.PreferenceEntry(new androidx.datastore.preferences.core.Preferences.Key("morningCallMuted"), false);

    // Default bedtime: 22:00, switched off.
    private static String defaultBedtimeJson() {
        // Produces the object {"hour":22,"min":0,"on":false}; the field names hour, min and on
        // must match whatever code parses this string.
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        JsonElementBuildersKt.put(jsonObjectBuilder, "hour", Integer.valueOf(22));
        JsonElementBuildersKt.put(jsonObjectBuilder, "min", Integer.valueOf(0));
        JsonElementBuildersKt.put(jsonObjectBuilder, "on", Boolean.FALSE);
        return jsonObjectBuilder.build().toString();
    }
}
