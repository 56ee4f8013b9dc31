/*
 * Rewrites the stored drink reminder JSON with a new interval in minutes and leaves the start and
 * end times as they were.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.syrorel.shakeit.v7.data.model.ReminderInfo
import org.json.JSONObject
import prefs.keys.CupSizeKeys

private suspend fun setDrinkReminderIntervalPreferences(
    preferences: MutablePreferences,
    minutes: Int
) {
    val drinkReminder = CupSizeKeys.drinkReminder
    // Reads the stored JSON text, or the key's default if unset; each getInt below throws
    // JSONException when its field is missing.
    val json = JSONObject(preferences[drinkReminder.key] ?: drinkReminder.defaultValue)
    preferences[drinkReminder.key] =
        ReminderInfo(
            json.getInt("startHourOfDay"),
            json.getInt("startMinute"),
            json.getInt("endHourOfDay"),
            json.getInt("endMinute"),
            json.getInt("intervalMinutes"),
        ).copy(intervalMinutes = minutes).toJson()
}
