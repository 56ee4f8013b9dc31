/*
 * Reads a JSON object body into a bank code, an account name and an account number through the
 * makeBody override of EnvelopeSuccess.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResRealNameEntity : EnvelopeSuccess() {

    /**
     * These three properties are lateinit, so reading any of them before makeBody has assigned it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bankCode: String
        private set

    lateinit var accountName: String
        private set

    lateinit var accountNumber: String
        private set

    @Throws(Exception::class)
    override fun makeBody(body: String) {
        JSONObject(body).apply {
            bankCode = toStringValue("bankCode")
            accountName = toStringValue("accountName")
            accountNumber = toStringValue("accountNumber")
        }
    }
}
