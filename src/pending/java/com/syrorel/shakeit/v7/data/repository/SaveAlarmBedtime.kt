/*
 * Stores a bedtime in mutable DataStore preferences by writing the serialized BedtimeInfo under
 * the alarm bedtime key.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import com.syrorel.shakeit.v7.data.preferences.PreferenceKeys

/**
 * Mutates only the caller's preferences object and returns nothing, so saving the change is left
 * to the caller.
 */
private fun saveAlarmBedtime(
    preferences: MutablePreferences,
    bedtimeInfo: BedtimeInfo
) {
    // Overwrites any earlier bedtime; only one is stored.
    preferences[PreferenceKeys.Alarm.bedtime] = bedtimeInfo.serialize()
}
