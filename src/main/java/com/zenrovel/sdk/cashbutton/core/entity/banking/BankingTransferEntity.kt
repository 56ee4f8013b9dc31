/*
 * Holds a bank transfer's target account and amounts with empty defaults; isValid checks them
 * against the cash-withdraw settings in AppConstants.
 */
package com.zenrovel.sdk.cashbutton.core.entity.banking

import com.zenrovel.sdk.cashbutton.core.AppConstants

data class BankingTransferEntity(
    var bankCode: String = "",
    var bankName: String = "",
    var bankIcon: String = "",
    var accountNumber: String = "",
    var accountName: String = "",
    var won: Int = 0,
    var cash: Int = 0,
) {
    fun isValid(): Boolean {
        // The rate is scaled by 1000 and truncated, so a rate of 1.2 with commission 500 requires
        // cash of at least 1700; bankIcon is not checked.
        val exchangeRate: Int = (AppConstants.Setting.App.cashWithdraw.exchangeRate * 1000).toInt()
        return bankCode.isNotEmpty() &&
                bankName.isNotEmpty() &&
                accountNumber.isNotEmpty() &&
                accountName.isNotEmpty() &&
                won >= 1000 &&
                cash >= exchangeRate + AppConstants.Setting.App.cashWithdraw.commission
    }
}
