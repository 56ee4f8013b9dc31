/*
 * Reads the isInUse flag from a successful response body parsed as a JSON object.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.verification

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

internal class ResVerify : EnvelopeSuccess() {
    /**
     * Keeps false until makeBody assigns the parsed value.
     */
    var isInUse = false
    override fun makeBody(body: String) {
        val json = JSONObject(body)
        this.isInUse = json.toBooleanValue("isInUse")
    }
}
