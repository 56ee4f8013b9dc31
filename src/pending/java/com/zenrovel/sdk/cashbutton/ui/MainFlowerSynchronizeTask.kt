/*
 * Runnable that calls the flower's layout synchronization once per run.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class MainFlowerSynchronizeTask(val flower: CashButtonLayout.MainFlower) : Runnable {
    override fun run() {
        flower.layout.synchronization()
    }
}
