/*
 * Holds one bank entry, and isSelected is its only mutable field and is not read from JSON.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item

data class BankItemEntity(
    val bankCode: String,
    val name: String,
    val status: Boolean,
    val imageUrl: String,
    val iconUrl: String,
    var isSelected: Boolean = false
)
