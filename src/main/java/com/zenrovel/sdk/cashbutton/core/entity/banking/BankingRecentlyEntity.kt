/*
 * Recently used bank account details, all nullable, plus a mutable isSelected flag starting false.
 */
package com.zenrovel.sdk.cashbutton.core.entity.banking

data class BankingRecentlyEntity(
    val bankCode: String?,
    val bankName: String?,
    val bankIcon: String?,
    val bankAccountName: String?,
    val bankAccountNumber: String?,
    var isSelected: Boolean = false,
)
