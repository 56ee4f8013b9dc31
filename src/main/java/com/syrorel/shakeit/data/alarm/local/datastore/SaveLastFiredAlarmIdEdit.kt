/*
 * Overwrites the stored last fired alarm id inside an open edit, so the earlier value is lost.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import prefs.get
import prefs.set

internal fun saveLastFiredAlarmIdEdit(id: Int, prefs: MutablePreferences) {
    prefs[AlarmPreferencesKeys.lastFiredAlarmIdKey] = id
}
