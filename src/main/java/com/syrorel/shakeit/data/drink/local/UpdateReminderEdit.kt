/*
 * Builds an edit that reads the stored reminder JSON or the default, applies the transform, and
 * writes the result back as JSON.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import reminder.ReminderSchedule
import drink.volume.VolumeConverter

internal fun updateReminderEdit(
    transform: (ReminderSchedule) -> ReminderSchedule,
): suspend (MutablePreferences) -> Unit = { prefs ->
    val current = prefs[reminderInfoKey]?.let(VolumeConverter::parseReminderSchedule)
        ?: reminderWindow
    val updated = transform(current)
    prefs[reminderInfoKey] = buildJsonObject {
        put("startHourOfDay", updated.startHourOfDay)
        put("startMinute", updated.startMinute)
        put("endHourOfDay", updated.endHourOfDay)
        put("endMinute", updated.endMinute)
        put("intervalMinutes", updated.intervalMinutes)
    }.toString()
}
