/*
 * Parses each received set of serialized items and passes on a list holding only the items that
 * have no expiry or an expiry not yet before the clock, which is read per item.
 */
package com.syrorel.shakeit.data.inventory.repository

import kotlinx.coroutines.flow.FlowCollector
import model.InventoryItem
import parser.parseInventoryItem

class UnexpiredItemsCollector(
    private val downstream: FlowCollector<List<InventoryItem>>,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        downstream.emit(
            value.map { parseInventoryItem(it) }
                .filter {
                    val expiresAt = it.expiresAt ?: return@filter true
                    return@filter expiresAt >= System.currentTimeMillis()
                },
        )
    }
}
