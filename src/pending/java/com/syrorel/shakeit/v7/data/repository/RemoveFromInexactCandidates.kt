/*
 * Removes one alarm's id, as a string, from the inexact candidate set in a mutable preferences
 * snapshot, writing the set back even when the key was absent.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.preferences.PreferenceKeys

private fun removeFromInexactCandidates(
    preferences: MutablePreferences,
    alarmEntity: AlarmEntity,
) {
    val inexactCandidates =
        preferences[PreferenceKeys.Alarm.inexactCandidates]?.toMutableSet() ?: mutableSetOf()
    inexactCandidates.remove(alarmEntity.id.toString())
    preferences[PreferenceKeys.Alarm.inexactCandidates] = inexactCandidates
}
