/*
 * Sends one snapshot, from readSnapshot(false), to the given flow collector, suspending until it
 * is accepted.
 */
package com.syrorel.shakeit.core.consent.ump

import com.syrorel.shakeit.core.consent.ConsentSnapshot
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UmpConsentManager.emitSnapshot(collector: FlowCollector<ConsentSnapshot?>) {
    collector.emit(readSnapshot(false))
}
