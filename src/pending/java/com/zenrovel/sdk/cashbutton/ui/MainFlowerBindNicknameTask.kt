/*
 * Runnable that asks the flower's layout to bind the nickname.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class MainFlowerBindNicknameTask(val flower: CashButtonLayout.MainFlower) :
    Runnable {
    override fun run() {
        flower.layout.bindNickname()
    }
}
