/*
 * Parses a success response body as JSON and stores its "balance" number, which stays 0 until
 * makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResCashBalance : EnvelopeSuccess() {
    var balance: Int = 0
    override fun makeBody(bodyData: String) {
        val jsonBody = JSONObject(bodyData)
        balance = jsonBody.toIntValue("balance")
    }
}
