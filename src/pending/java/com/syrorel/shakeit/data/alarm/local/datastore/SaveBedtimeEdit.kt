/*
 * Writes the bedtime's hour, minute and enabled flag as one JSON string under the bedtime key.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import bedtime.BedtimeInfo2
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal fun saveBedtimeEdit(bedtime: BedtimeInfo2, prefs: MutablePreferences) {
    val jsonString = buildJsonObject {
        put("hour", bedtime.hour)
        // The stored names are min and on, not minute and enabled.
        put("min", bedtime.minute)
        put("on", bedtime.enabled)
    }.toString()
    prefs[AlarmPreferencesKeys.bedtimeKey] = jsonString
}
