/*
 * Provides flow operators that narrow inventory item lists to one category or turn them into sets,
 * plus a flow that turns string sets into item sets through InventoryItemSetCollector.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import rb.InventoryItem

/**
 * Category matching uses exact string equality.
 */
internal fun Flow<List<InventoryItem>>.filterByCategory(categoryId: String) =
    map { items -> items.filter { it.categoryId == categoryId } }

internal fun Flow<List<InventoryItem>>.toItemSet() = map { it.toSet() }

class ValidInventoryItemsFlow(
    private val upstream: Flow<Set<String>>,
) : Flow<Set<InventoryItem>> {
    /**
     * Each collect starts a new collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Set<InventoryItem>>) {
        upstream.collect(InventoryItemSetCollector(collector))
    }
}
