/*
 * Wraps the layout's balance refresh in a Runnable that holds only the MainFlower reference.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower

internal class BalanceUpdater(private val flower: MainFlower): Runnable {
    override fun run() {
        flower.cashButtonLayout.updateBalance()
    }
}
