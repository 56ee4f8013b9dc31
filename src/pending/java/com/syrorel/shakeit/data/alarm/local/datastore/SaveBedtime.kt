/*
 * Saves the bedtime as JSON under its key in one DataStore edit.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import androidx.datastore.preferences.core.edit
import bedtime.BedtimeInfo2

internal suspend fun AlarmPreferencesStore.saveBedtime(bedtime: BedtimeInfo2) {
    dataStore.edit { saveBedtimeEdit(bedtime, it) }
}
