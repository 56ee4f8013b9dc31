/*
 * Holds one dashboard entry, and itemType alone has no default, so every constructor call must
 * pass it.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item

import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType

data class DashboardItemEntity(
    val type: String = "",
    val id: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val cash: Int = 0,
    val random: Boolean = false,
    val itemType: DashboardItemType
)
