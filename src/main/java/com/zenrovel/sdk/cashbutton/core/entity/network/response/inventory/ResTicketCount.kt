/*
 * Scans a JSON array of per-item counts and keeps as cashTicketCount only the count whose itemID
 * equals one fixed ID. Entries for other IDs are ignored. If several entries match, the last one
 * read wins. With no match, the value stays unchanged, which is 0 on a fresh object.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONArray

class ResTicketCount : EnvelopeSuccess() {
    var cashTicketCount: Int = 0
    override fun makeBody(body: String) {
        JSONArray(body).until {
            val itemID: String? = it.toStringValue("itemID")
            val count: Int = it.toIntValue("count")

            // only the cash ticket item is counted
            when (itemID) {
                "e1af96f44db641a2b718bfb1d558eba4" -> {
                    cashTicketCount = count
                }
            }
        }
    }
}
