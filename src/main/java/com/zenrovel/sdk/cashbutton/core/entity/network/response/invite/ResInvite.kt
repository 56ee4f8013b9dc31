/*
 * Holds an invite reply's three strings, read by makeBody from a JSON object body; each stays
 * empty until makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.invite

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

internal class ResInvite : EnvelopeSuccess() {
    var imageUrl: String = ""
    var message: String = ""
    var customMessage: String = ""

    /**
     * JSONObject throws JSONException when body is not a JSON object.
     */
    override fun makeBody(body: String) {
        JSONObject(body).also {
            imageUrl = it.toStringValue(key = "imageUrl")
            message = it.toStringValue(key = "message")
            customMessage = it.toStringValue(key = "customMessage")
        }
    }
}
