/*
 * Turns each emitted Preferences snapshot into the activation flag for a Boolean collector.
 */
package com.syrorel.shakeit.data.sleep.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ActivationFlowCollector(
    val upstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A key that was never written yields false.
        upstream.emit(value[activationKey] ?: false)
    }
}
