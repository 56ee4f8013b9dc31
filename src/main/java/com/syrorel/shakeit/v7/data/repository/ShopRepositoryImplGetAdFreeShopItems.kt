/*
 * Builds one shop item per AdFreeProduct entry. Each item's price is the unit price stored under
 * AD_REMOVE_UNIT_PRICE multiplied by the product's day count. Its title combines the ad-free label
 * with that count.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.inventory.model.AdFreeProduct
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import java.util.concurrent.TimeUnit
import model.parcel.ShopItem

internal suspend fun ShopRepositoryImpl.getAdFreeShopItems(): List<ShopItem> {
    val unitPrice =
        dependencies.localStore.getLong(RemoteConfigKey.AD_REMOVE_UNIT_PRICE).toInt()
    return AdFreeProduct.entries.map { adRemoveProduct ->
        val price = unitPrice * adRemoveProduct.days
        val durationMillis = TimeUnit.DAYS.toMillis(adRemoveProduct.days.toLong())
        val durationDescription = buildString {
            append(context.getString(R.string.ad_free))
            append(" x ")
            val days = adRemoveProduct.days
            // The day count both selects the plural form and fills its placeholder.
            append(context.resources.getQuantityString(R.plurals.d_days, days, days))
        }
        ShopItem(
            product = adRemoveProduct,
            validTimeMs = durationMillis,
            title = durationDescription,
            ticketPrice = price,
        )
    }
}
