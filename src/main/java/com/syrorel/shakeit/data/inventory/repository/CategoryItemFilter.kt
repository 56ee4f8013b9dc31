/*
 * Filters each received item list down to one category before passing it to the wrapped collector,
 * and forwards an empty result as well. The when has no else branch, so adding a category value
 * forces a new case here.
 */
package com.syrorel.shakeit.data.inventory.repository

import com.syrorel.shakeit.domain.inventory.model.InventoryCategory
import kotlinx.coroutines.flow.FlowCollector
import model.InventoryItem

class CategoryItemFilter(
    private val downstream: FlowCollector<List<InventoryItem>>,
    private val category: InventoryCategory,
) : FlowCollector<List<InventoryItem>> {
    override suspend fun emit(value: List<InventoryItem>) {
        downstream.emit(
            value.filter {
                when (category) {
                    InventoryCategory.AD_FREE -> {
                        it.categoryId == "CATEGORY_ID_AD_FREE"
                    }
                }
            },
        )
    }
}
