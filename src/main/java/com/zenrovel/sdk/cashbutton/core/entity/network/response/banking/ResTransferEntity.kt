/*
 * Reads a JSON object body into a success flag and an integer balance through makeBody.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResTransferEntity : EnvelopeSuccess() {

    /**
     * Both stay at false and 0 until makeBody runs, and they also stay there if JSONObject(body)
     * throws on malformed text.
     */
    var success = false
        private set

    var balance = 0
        private set

    @Throws(Exception::class)
    override fun makeBody(body: String) {
        JSONObject(body).apply {
            success = toBooleanValue("success")
            balance = toIntValue("balance")
        }
    }
}
