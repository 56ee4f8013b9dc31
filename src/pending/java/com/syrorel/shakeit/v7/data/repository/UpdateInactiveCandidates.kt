package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import prefs.PreferenceKeys.Keys

// Stores the ids of both sets as strings under the inactive candidates key.
private fun MutablePreferences.updateInactiveCandidates(
    candidates: Set<Int>,
    toBeDeleted: Set<Int>,
) {
    // Overwrites the whole stored set; ids present in both inputs are stored once.
    this[Keys.inactiveCandidates.key] = (candidates + toBeDeleted).map { it.toString() }.toSet()
}
