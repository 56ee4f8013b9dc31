/*
 * Records the last fired alarm id through one DataStore edit.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import androidx.datastore.preferences.core.edit

internal suspend fun AlarmPreferencesStore.saveLastFiredAlarmId(id: Int) {
    dataStore.edit { saveLastFiredAlarmIdEdit(id, it) }
}
