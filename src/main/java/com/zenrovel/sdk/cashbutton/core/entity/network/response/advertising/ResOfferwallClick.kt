/*
 * Parses an offerwall click response into a click ID and a landing URL.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResOfferwallClick : EnvelopeSuccess() {
    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before makeBody sets
     * them.
     */
    lateinit var clickID: String
    lateinit var landingUrl: String

    override fun makeBody(body: String) {
        val result = JSONObject(body)
        clickID = result.toStringValue("clickID")
        landingUrl = result.toStringValue("landingUrl")
    }
}
