/*
 * Drops an id's string from the stored candidate set inside an open edit.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import prefs.get
import prefs.set

internal fun removeInexactCandidateEdit(id: Int, prefs: MutablePreferences) {
    val current = prefs[AlarmPreferencesKeys.inexactCandidatesKey].orEmpty()
    // An absent id changes nothing, and removing the last one stores an empty set.
    prefs[AlarmPreferencesKeys.inexactCandidatesKey] = current - id.toString()
}
