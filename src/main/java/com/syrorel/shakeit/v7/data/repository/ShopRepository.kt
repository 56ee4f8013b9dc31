package com.syrorel.shakeit.v7.data.repository

import model.parcel.ShopItem

/**
 * The shop's ad-free passes, priced in tickets.
 */
interface ShopRepository {
    /** One item per ad-free product: its length, title and ticket price. */
    suspend fun getAdRemoveShopItems(): List<ShopItem>
}
