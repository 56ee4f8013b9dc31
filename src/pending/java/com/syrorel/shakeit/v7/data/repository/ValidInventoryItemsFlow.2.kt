package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValidInventoryItemsFlow(
    private val upstream: Flow<Set<String>>,
) : Flow<Set<InventoryItem>> {
    override suspend fun collect(collector: FlowCollector<Set<InventoryItem>>) {
        // Each string set from upstream is passed through InventoryItemSetCollector before
        // reaching the collector.
        upstream.collect(InventoryItemSetCollector(collector))
    }
}
