/*
 * Parses a user-link response into accessToken and tokenType. Both are lateinit, so reading either
 * before makeBody has run throws UninitializedPropertyAccessException.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

class ResUserLink : EnvelopeSuccess() {
    lateinit var accessToken: String
    lateinit var tokenType: String
    override fun makeBody(json: String) {
        JSONObject(json).apply {
            accessToken = this.toStringValue("accessToken")
            tokenType = this.toStringValue("tokenType")
        }
    }
}
