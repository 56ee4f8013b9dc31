/*
 * Reads a cash box user response into two read-only flags, isAvailable and isFirst. Both stay
 * false until makeBody parses the JSON object and copies them.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResCashBoxUser : EnvelopeSuccess() {
    var isAvailable: Boolean = false
        private set
    var isFirst: Boolean = false
        private set

    override fun makeBody(body: String) {
        JSONObject(body).apply {
            this@ResCashBoxUser.isAvailable = this.toBooleanValue(key = "isAvailable")
            this@ResCashBoxUser.isFirst = this.toBooleanValue(key = "isFirst")
        }
    }
}
