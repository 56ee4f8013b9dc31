/*
 * Parses a ticket response into an item ID, the current ticket count and its limit, all read from
 * one JSON object. Unlike the other responses, these fields have public setters, and itemID throws
 * if it is read before makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResTicket : EnvelopeSuccess() {
    lateinit var itemID: String
    var ticketCount: Int = 0
    var ticketLimitCount: Int = 0

    override fun makeBody(body: String) {
        JSONObject(body).apply {
            this@ResTicket.itemID = this.toStringValue("itemID")
            this@ResTicket.ticketCount = this.toIntValue("ticketCount")
            this@ResTicket.ticketLimitCount = this.toIntValue("ticketLimitCount")
        }
    }
}
