/*
 * Success handler for the user's ticket stream that hands each ChatTicket it receives to
 * liveData.i.
 */
package com.syrorel.shakeit.presentation.chatshop

import app.core.data.domain.repository.ChatTicket
import r.q.s_2
import v.c.v.g

class TicketConsumer(private val liveData: s_2<ChatTicket>) : g<ChatTicket> {
    override fun accept(t: ChatTicket) {
        liveData.i(t)
    }
}
