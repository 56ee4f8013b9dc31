/*
 * Sets the drink reminder's start hour and minute inside its stored JSON and copies the end time
 * and interval from the existing record.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.syrorel.shakeit.v7.data.model.ReminderInfo
import org.json.JSONObject
import prefs.keys.CupSizeKeys

private suspend fun setDrinkReminderStartTimePreferences(
    preferences: MutablePreferences,
    hourOfDay: Int,
    minute: Int,
){
    val drinkReminder = CupSizeKeys.drinkReminder
    val json = JSONObject(preferences[drinkReminder.key] ?: drinkReminder.defaultValue)
    // All five fields are parsed first so the copy keeps the current end time and interval;
    // hourOfDay and minute are written exactly as passed in.
    preferences[drinkReminder.key] =
        ReminderInfo(
            json.getInt("startHourOfDay"),
            json.getInt("startMinute"),
            json.getInt("endHourOfDay"),
            json.getInt("endMinute"),
            json.getInt("intervalMinutes"),
        ).copy(startHourOfDay = hourOfDay, startMinute = minute).toJson()
}
