/*
 * Runnable that calls layout synchronization and adds no delay of its own.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class MainFlowerSynchronizeDelayedTask(val flower: CashButtonLayout.MainFlower) :
    Runnable {
    override fun run() {
        flower.layout.synchronization()
    }
}
