/*
 * Parses the current-user response into account fields, a nested app-user record and the
 * personal-data terms. makeBody first fills the top-level fields from the root JSON object. It
 * then builds appUser and terms only when their nested objects are present. The initial values of
 * state, the verified flags and terms hold only until makeBody runs or, for terms, when the nested
 * objects are absent.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserStateType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item.AppUserEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item.TermsEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONObjectValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

class ResUserMe : EnvelopeSuccess() {
    lateinit var userID: String
    lateinit var providerType: UserProviderType
    lateinit var providerUserID: String
    lateinit var email: String
    var emailVerified: Boolean = false
    lateinit var phone: String
    var phoneVerified: Boolean = false
    var state: UserStateType = UserStateType.IDLE

    /**
     * This stays uninitialized when the response has no appUser object, so reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appUser: AppUserEntity
    /**
     * This default of agreed, type 0 and empty content is kept when terms or its
     * collectPersonalData object is missing.
     */
    var terms: TermsEntity = TermsEntity(type = 0, agree = true, content = "")

    override fun makeBody(json: String) {
        JSONObject(json).apply {
            userID = this.toStringValue("userID")
            providerType = UserProviderType.from(this.toStringValue("provider"))
            providerUserID = this.toStringValue("providerUserID")
            email = this.toStringValue("email")
            emailVerified = this.toBooleanValue("emailVerified", false)
            phone = this.toStringValue("phone")
            phoneVerified = this.toBooleanValue("phoneVerified", false)
            state = UserStateType.from(this.toIntValue("state"))

            // appUser
            this.toJSONObjectValue("appUser")?.also {
                appUser = AppUserEntity(
                    appID = it.toStringValue("appID"),
                    nickname = it.toStringValue("nickname"),
                    gender = UserGenderType.from(it.toStringValue("gender")),
                    birthDate = it.toStringValue("birthDate"),
                    state = UserStateType.from(it.toIntValue("state")),
                    inviteCode = it.toStringValue("inviteCode")
                )
            }

            // terms
            this.toJSONObjectValue("terms")?.also { terms ->
                terms.toJSONObjectValue("collectPersonalData")?.also {
                    // The labelled this is needed because the lambda parameter named terms shadows
                    // this property.
                    this@ResUserMe.terms = TermsEntity(
                        type = it.toIntValue("type"),
                        agree = it.toBooleanValue("agree"),
                        content = it.toStringValue("content")
                    )
                }
            }
        }
    }
}
