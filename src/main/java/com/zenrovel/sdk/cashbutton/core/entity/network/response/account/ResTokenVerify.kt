/*
 * Parses a token-verification response, reading userID from the JSON body. A malformed body makes
 * the JSONObject constructor throw JSONException.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

class ResTokenVerify : EnvelopeSuccess() {
    lateinit var userID: String
    override fun makeBody(json: String) {
        JSONObject(json).apply {
            userID = this.toStringValue("userID")
        }
    }
}
