/*
 * Adds one id to the stored inexact candidates in one atomic edit.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import androidx.datastore.preferences.core.edit

internal suspend fun AlarmPreferencesStore.addInexactCandidate(id: Int) {
    dataStore.edit { addInexactCandidateEdit(id, it) }
}
