/*
 * Runnable that finds the bottom tab menu view in the flower's layout and calls bindTabOnMark. The
 * assertion throws if the view is absent.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.BottomTabMenuView

internal class MainFlowerBindTabOnMarkTask(val flower: CashButtonLayout.MainFlower) :
    Runnable {
    override fun run() {
        flower.layout.findViewById<BottomTabMenuView>(R.id.avt_cp_base_bottomTabMenuView)!!.bindTabOnMark()
    }
}
