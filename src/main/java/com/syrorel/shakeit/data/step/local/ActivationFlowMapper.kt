/*
 * Forwards one Boolean for every preferences snapshot, including snapshots where only other keys
 * changed, so repeated equal values can reach the collector.
 */
package com.syrorel.shakeit.data.step.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Reads whether step counting is on from each preferences snapshot; a missing key counts as off. */
class ActivationFlowMapper(
    val upstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        upstream.emit(value[stepActivationKey] ?: false)
    }
}
