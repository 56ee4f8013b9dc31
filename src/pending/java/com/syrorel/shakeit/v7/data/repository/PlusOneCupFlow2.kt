/*
 * Maps an upstream stream of preferences to a stream of floats; every value is produced by
 * PlusOneCupFlow2Collector reading the goal entry.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlusOneCupFlow2(
    private val upstream: Flow<Preferences>,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Each collect call starts a separate collection of upstream and wraps only this call's
        // collector.
        upstream.collect(
            PlusOneCupFlow2Collector(
                collector,
            ),
        )
    }
}
