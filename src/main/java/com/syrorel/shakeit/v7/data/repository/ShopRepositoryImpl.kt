/*
 * Builds the ad-free shop items from remote config and the inventory on a background dispatcher.
 * The class keeps no state beyond its dependencies.
 */
package com.syrorel.shakeit.v7.data.repository

import android.content.Context
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import model.parcel.ShopItem

/**
 * The shop over the remote config (the ticket price of one ad-free day) and the inventory
 * (binding 72: the context, the remote config repository, the inventory and the default dispatcher).
 */
class ShopRepositoryImpl(
    internal val context: Context,
    internal val dependencies: RemoteConfigRepositoryDependencies,
    internal val inventoryRepository: InventoryRepositoryImpl,
    private val dispatcher: CoroutineDispatcher,
) : ShopRepository {
    /**
     * Runs on dispatcher, so callers may use it from the main thread. The list comes from
     * getAdFreeShopItems, working over this class's context, remote config and inventory.
     */
    override suspend fun getAdRemoveShopItems(): List<ShopItem> = withContext(dispatcher) {
        getAdFreeShopItems()
    }
}
