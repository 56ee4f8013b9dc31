/*
 * Pairs an ad-free product with its display title, ticket price and an optional validity time in
 * milliseconds.
 */
package model.parcel

import com.syrorel.shakeit.domain.inventory.model.AdFreeProduct

data class ShopItem(
    val product: AdFreeProduct,
    val validTimeMs: Long?,
    val title: String,
    val ticketPrice: Int,
)
