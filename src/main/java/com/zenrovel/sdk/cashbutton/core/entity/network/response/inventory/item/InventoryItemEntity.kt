/*
 * Describes one inventory item from a network response: its IDs, usage and display flags, name,
 * type, image and status, plus an optional expiry time. Cash or voucher details nest inside it as
 * separate entities.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item

import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemStatusType
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemType
import org.joda.time.DateTime

/**
 * Expiry, cash and voucher default to null, so they may be omitted, and the shown code does not
 * tie either detail to itemType.
 */
internal data class InventoryItemEntity(
    val storeID: String?,
    val inventoryID: String?,
    val itemID: String?,
    val isUsed: Boolean,
    val isDisplay: Boolean,
    val expireDateTime: DateTime? = null,
    val name: String?,
    val itemType: InventoryItemType?,
    val imageUrl: String?,
    val status: InventoryItemStatusType?,
    val cashEntity: InventoryCashEntity? = null,
    val voucherEntity: InventoryVoucherEntity? = null
)
