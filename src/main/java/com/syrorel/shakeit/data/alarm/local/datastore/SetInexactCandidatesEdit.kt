/*
 * Replaces the stored candidate set with the ids as strings, so {1, 12} becomes {"1", "12"}.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import prefs.get
import prefs.set

internal fun setInexactCandidatesEdit(ids: Set<Int>, prefs: MutablePreferences) {
    val value = ids.map { it.toString() }.toSet()
    prefs[AlarmPreferencesKeys.inexactCandidatesKey] = value
}
