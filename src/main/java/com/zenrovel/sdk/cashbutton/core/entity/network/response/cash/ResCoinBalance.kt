/*
 * Parses a success body and stores its "cash" field in coin, which stays 0 until makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResCoinBalance : EnvelopeSuccess() {
    var coin: Int = 0
    override fun makeBody(bodyData: String) {
        val jsonBody = JSONObject(bodyData)
        coin = jsonBody.toIntValue("cash")
    }
}
