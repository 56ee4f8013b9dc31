/*
 * Exposes a Preferences flow as a flow of inactive candidate sets, null when unset.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class InactiveCandidatesFlow(private val upstream: Flow<Preferences>) : Flow<Set<String>?> {
    override suspend fun collect(collector: FlowCollector<Set<String>?>) {
        // Each collect call starts its own upstream collection through a new mapping collector.
        upstream.collect(InactiveCandidatesCollector(collector))
    }
}
