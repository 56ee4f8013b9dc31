/*
 * Carries a voucher item's description, usage text, product ID, PIN number and whether it was
 * used.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item

internal data class InventoryVoucherEntity(
    val description: String?,
    val usage: String?,
    val productID: String?,
    val pinNumber: String?,
    val voucherUsed: Boolean
)
