/*
 * Maps each Preferences snapshot to its stored inactive candidate set and forwards it downstream.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferenceKeys.Keys

internal class InactiveCandidatesCollector<T>(
    private val downstream: FlowCollector<Set<String>?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // A missing key gives null, which is emitted as is, with no default.
        val candidates = preferences[Keys.inactiveCandidates.key]
        downstream.emit(candidates)
    }
}
