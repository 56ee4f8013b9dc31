/*
 * Wraps a preferences flow so that every collection subscribes to it again, turning each snapshot
 * into its valid item id set through PreferenceSetCollector.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceSetFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(PreferenceSetCollector(collector))
    }
}
