/*
 * Adds an id's string to the stored candidate set; a missing set counts as empty, and a duplicate
 * changes nothing.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import prefs.get
import prefs.set

internal fun addInexactCandidateEdit(id: Int, prefs: MutablePreferences) {
    val current = prefs[AlarmPreferencesKeys.inexactCandidatesKey].orEmpty()
    prefs[AlarmPreferencesKeys.inexactCandidatesKey] = current + id.toString()
}
