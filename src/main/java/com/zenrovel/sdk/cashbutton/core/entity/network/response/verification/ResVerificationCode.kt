/*
 * Reads the verificationID field from a successful response body parsed as a JSON object.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.verification

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

internal class ResVerificationCode : EnvelopeSuccess() {
    /**
     * Stays unset until makeBody runs; reading it earlier throws.
     */
    lateinit var verificationID: String
    override fun makeBody(body: String) {
        val json = JSONObject(body)
        this.verificationID = json.toStringValue("verificationID")
    }
}
