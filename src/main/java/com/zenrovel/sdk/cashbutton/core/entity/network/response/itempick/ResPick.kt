/*
 * Parses a pick result from a JSON object body into a win flag and a balance, which stay false and
 * 0 until makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

internal class ResPick : EnvelopeSuccess() {
    var isWin: Boolean = false
    var balance: Int = 0

    override fun makeBody(body: String) {
        JSONObject(body).also {
            // false and 0 are passed as fallbacks.
            isWin = it.toBooleanValue(key = "isWin", defaultValue = false)
            balance = it.toIntValue(key = "balance", defaultValue = 0)
        }
    }
}
