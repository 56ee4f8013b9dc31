package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import rb.InventoryItem

internal fun Flow<List<InventoryItem>>.filterByCategory(categoryId: String) =
    map { items -> items.filter { it.categoryId == categoryId } }

/**
 * Converting to a set drops duplicate items that are equal to each other.
 */
internal fun Flow<List<InventoryItem>>.toItemSet() = map { it.toSet() }
