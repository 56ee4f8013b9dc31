/*
 * Refreshes the ticket button view found in the layout. The non-null assertion throws if the
 * layout lacks that view id.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.widget.TicketButtonView
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower

internal class TicketButtonUpdater(private val flower: MainFlower): Runnable {
    override fun run() {
        flower.cashButtonLayout.findViewById<TicketButtonView>(R.id.avt_cp_base_ticketButton)!!.update()
    }
}
