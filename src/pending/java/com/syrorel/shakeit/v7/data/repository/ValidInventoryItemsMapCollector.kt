/*
 * Converts each emitted set of JSON strings into InventoryItem objects and forwards to the
 * downstream collector only those with no due date or a due date not yet passed.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import rb.InventoryItem

class ValidInventoryItemsMapCollector(private val downstream: FlowCollector<List<InventoryItem>>) : FlowCollector<Set<String>> {

    override suspend fun emit(value: Set<String>) {
        downstream.emit(value.map { json ->
            val jsonObject = JSONObject(json)
            InventoryItem(
                jsonObject.getString("itemId"),
                jsonObject.getString("categoryId"),
                if (jsonObject.has("dueDateMs")) jsonObject.getLong("dueDateMs") else null
            )
        }.filter { item ->
            // Keep items without a due date or whose due date has not passed yet
            val dueDateMs = item.dueDateMs
            // The clock is read separately for each item, and an item due exactly now is kept.
            dueDateMs == null || dueDateMs >= System.currentTimeMillis()
        })
    }
}
