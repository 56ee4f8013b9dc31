/*
 * Wraps the layout's notify bubble tips display in a Runnable bound to one MainFlower.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower

internal class BubbleTipsShower(private val flower: MainFlower): Runnable {
    override fun run() {
        flower.cashButtonLayout.showNotifyBubbleTips()
    }
}
