/*
 * Changes only the end time of the drink reminder, which is stored as JSON, and keeps its start
 * time and interval.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.syrorel.shakeit.v7.data.model.ReminderInfo
import org.json.JSONObject
import prefs.keys.CupSizeKeys

private suspend fun setDrinkReminderEndTimePreferences(
    preferences: MutablePreferences,
    hourOfDay: Int,
    minute: Int,
){
    val drinkReminder = CupSizeKeys.drinkReminder
    // Falls back to the key's default text when nothing is stored yet; getInt throws JSONException
    // if a field is absent or not convertible.
    val json = JSONObject(preferences[drinkReminder.key] ?: drinkReminder.defaultValue)
    preferences[drinkReminder.key] =
        ReminderInfo(
            json.getInt("startHourOfDay"),
            json.getInt("startMinute"),
            json.getInt("endHourOfDay"),
            json.getInt("endMinute"),
            json.getInt("intervalMinutes"),
        ).copy(endHourOfDay = hourOfDay, endMinute = minute).toJson()
}
