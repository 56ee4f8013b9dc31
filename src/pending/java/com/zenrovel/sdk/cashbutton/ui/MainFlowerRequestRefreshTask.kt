/*
 * Runnable that asks the cash button view in the flower's layout to refresh. It throws
 * NullPointerException if that view is missing.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView

internal class MainFlowerRequestRefreshTask(val flower: CashButtonLayout.MainFlower) :
    Runnable {
    override fun run() {
        flower.layout.findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.requestRefresh()
    }
}
