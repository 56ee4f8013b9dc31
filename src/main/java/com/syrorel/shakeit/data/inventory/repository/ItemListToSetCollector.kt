/*
 * Adapts a collector of item sets to accept item lists, passing each list on as a set so that
 * equal items appear only once.
 */
package com.syrorel.shakeit.data.inventory.repository

import kotlinx.coroutines.flow.FlowCollector
import model.InventoryItem

class ItemListToSetCollector(
    private val downstream: FlowCollector<Set<InventoryItem>>,
) : FlowCollector<List<InventoryItem>> {
    override suspend fun emit(value: List<InventoryItem>) {
        downstream.emit(value.toSet())
    }
}
