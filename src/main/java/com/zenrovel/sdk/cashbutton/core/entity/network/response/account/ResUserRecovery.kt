/*
 * Parses an account-recovery response into email and recoveryCode. Both are lateinit, so reading
 * either before makeBody runs throws UninitializedPropertyAccessException.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

class ResUserRecovery : EnvelopeSuccess() {
    lateinit var email: String
    lateinit var recoveryCode: String
    override fun makeBody(json: String) {
        JSONObject(json).apply {
            email = this.toStringValue("email")
            recoveryCode = this.toStringValue("recoveryCode")
        }
    }
}
