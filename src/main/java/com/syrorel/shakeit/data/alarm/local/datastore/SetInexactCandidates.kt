/*
 * Replaces the whole stored inexact candidate set in one DataStore edit.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import androidx.datastore.preferences.core.edit

internal suspend fun AlarmPreferencesStore.setInexactCandidates(ids: Set<Int>) {
    dataStore.edit { setInexactCandidatesEdit(ids, it) }
}
