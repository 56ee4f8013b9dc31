/*
 * Wraps an upstream flow of JSON string sets so that each collection goes through a new
 * ValidInventoryItemsMapCollector and yields lists of filtered items.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import rb.InventoryItem

class ValidInventoryItemsMapFlow(private val upstream: Flow<Set<String>>) : Flow<List<InventoryItem>> {

    override suspend fun collect(collector: FlowCollector<List<InventoryItem>>) {
        upstream.collect(ValidInventoryItemsMapCollector(collector))
    }
}
