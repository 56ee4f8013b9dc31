/*
 * Wraps a collector and forwards only snapshots in which every status is decided. A snapshot
 * holding any UNKNOWN or PENDING is dropped, not buffered. An empty map passes through.
 */
package com.syrorel.shakeit.core.consent.ump

import com.syrorel.shakeit.core.consent.ConsentSnapshot
import com.syrorel.shakeit.core.consent.ConsentStatus
import kotlinx.coroutines.flow.FlowCollector

class PendingConsentFilter(
    private val downstream: FlowCollector<ConsentSnapshot>,
) : FlowCollector<ConsentSnapshot> {

    override suspend fun emit(value: ConsentSnapshot) {
        val anyUnresolved = value.permissions.values.any {
            it == ConsentStatus.UNKNOWN || it == ConsentStatus.PENDING
        }
        if (!anyUnresolved) {
            downstream.emit(value)
        }
    }
}
