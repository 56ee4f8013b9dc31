/*
 * Reads a cash box use response into two read-only values: whether the use was a win, and the
 * reward text. makeBody parses the body as one JSON object and copies both fields from it.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResCashBoxUse : EnvelopeSuccess() {
    var isWin: Boolean = false
        private set
    var rewardText: String = ""
        private set

    override fun makeBody(body: String) {
        // The labelled this makes the writes go to the response object, because inside apply the
        // bare this is the parsed JSONObject. Malformed JSON makes the JSONObject constructor
        // throw a JSONException before either field is set.
        JSONObject(body).apply {
            this@ResCashBoxUse.isWin = this.toBooleanValue("isWin")
            this@ResCashBoxUse.rewardText = this.toStringValue("rewardText")
        }
    }
}
