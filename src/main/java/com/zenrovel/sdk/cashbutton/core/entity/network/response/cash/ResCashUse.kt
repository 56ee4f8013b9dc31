/*
 * Parses a success response body into a cash transaction ID string and a balance number.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResCashUse : EnvelopeSuccess() {
    /**
     * lateinit, so reading it before makeBody succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cashTransactionID: String
    var balance: Int = 0
    override fun makeBody(bodyData: String) {
        val jsonBody = JSONObject(bodyData)
        this.cashTransactionID = jsonBody.toStringValue("cashTransactionID")
        this.balance = jsonBody.toIntValue("balance")
    }
}
