/*
 * Wraps a cash callback. When the amount is non-negative, it plays the coin fly animation. It then
 * calls AppDataStore.Cash.plus(1) and starts account verification for cash acquisition.
 * Verification receives a callback that forwards the original amount.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType

internal class CashAcquireCallback(private val layout: CashButtonLayout, private val callback: (cash: Int) -> Unit) : (cash: Int) -> Unit {
    override fun invoke(cash: Int) {
        // Negative amounts are dropped, and the wrapped callback is not invoked for them.
        if (cash >= 0) {
            layout.coinFlyAnimator.requestFlyCoin {
                AppDataStore.Cash.plus(1)
                VerifyAccountLinkHelper.verifyAccount(activity = layout.activity, actionType = VerifyAccountActionType.ACQUIRE_CASH, callback = {
                    callback(cash)
                })
            }
        }
    }
}
