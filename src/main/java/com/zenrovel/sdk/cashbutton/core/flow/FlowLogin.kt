/*
 * Runs the account login sequence and reports one outcome through IFlowCallback. If AppConstants
 * says the user is logged in, the stored token is verified; otherwise a guest login is made and
 * its access token is saved. Both paths then fetch the profile with getMe and copy it into
 * PrefRepository.Account. Every failure becomes a FlowLoginFailureType, and a rejected token leads
 * to a cleared account and a fresh guest login. Each step appends to the shared logContext trace,
 * which is logged when certain steps end the flow.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.BuzzFeedHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResTokenVerify
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserMe
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount

internal class FlowLogin(private val callback: IFlowCallback) {

    /**
     * FORBIDDEN and INSPECTION map one-to-one from Envelope.FailureType; every other failure type
     * from these requests is reported as ERROR.
     */
    enum class FlowLoginFailureType {
        ERROR,
        INSPECTION,
        FORBIDDEN,
    }

    interface IFlowCallback {
        fun onSuccess()
        fun onFailure(failureType: FlowLoginFailureType)
    }

    companion object {
        const val NAME = "FlowLogin"

        /**
         * Does the same profile copy as requestProfile but needs no FlowLogin instance and records
         * no trace; the result goes to the lambda as true or false instead of IFlowCallback.
         */
        fun requestProfileUpdate(callback: (Boolean) -> Unit) {
            ApiAccount.getMe(object : IEnvelopeCallback<ResUserMe> {
                override fun onSuccess(data: ResUserMe) {
                    PrefRepository.Account.userID = data.userID
                    PrefRepository.Account.providerType = data.providerType
                    PrefRepository.Account.providerUserID = data.providerUserID
                    PrefRepository.Account.email = data.email
                    PrefRepository.Account.emailVerified = data.emailVerified
                    PrefRepository.Account.phoneNumber = data.phone
                    PrefRepository.Account.phoneNumberVerified = data.phoneVerified
                    // Null nickname, birth date, invite code and terms content are stored as empty
                    // strings, and a null gender as UserGenderType.NONE.
                    PrefRepository.Account.nickname = data.appUser.nickname ?: ""
                    PrefRepository.Account.gender = data.appUser.gender ?: UserGenderType.NONE
                    PrefRepository.Account.birthYear = data.appUser.birthDate ?: ""
                    PrefRepository.Account.inviteCode = data.appUser.inviteCode ?: ""
                    PrefRepository.Account.termsType = data.terms.type
                    PrefRepository.Account.termsContent = data.terms.content ?: ""
                    BuzzFeedHelper.setUserProfile()
                    callback(true)
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    callback(false)
                }
            })
        }
    }

    /**
     * Nothing resets this field, so a second requestFlow on the same instance appends its steps to
     * the earlier trace.
     */
    private var logContext = ""

    // Collects the steps of the login flow; the collected trace is logged when showLog is set.
    private fun trace(message: () -> String, showLog: Boolean = false) {
        // The final message gets no trailing newline, so the logged block ends cleanly, e.g. "#1
        // -> checkAccessToken\n#2 -> requestLogin -> putLoginByGuest\n#3 -> requestProfile ->
        // onSuccess".
        if (showLog) {
            logContext += "${message()}"
            LogTracer.i { "$NAME -> Trace@Login -> {\n$logContext\n}" }
            return
        }
        logContext += "${message()}\n"
    }

    fun requestFlow() {
        trace(message = { "#1 -> checkAccessToken" }, showLog = false)
        // Only this check picks the path: true verifies the existing token, false starts a guest
        // login.
        when (AppConstants.Account.isLogin()) {
            true -> {
                this@FlowLogin.requestVerifyToken()
            }

            false -> {
                this@FlowLogin.requestLogin()
            }
        }
    }

    /**
     * trace returns Unit, so run just executes the request after the step has been recorded.
     */
    private fun requestLogin() = trace(message = { "#2 -> requestLogin -> putLoginByGuest" }, showLog = false).run {
        ApiAccount.putLoginByGuest(object : IEnvelopeCallback<ResUserLogin> {
            override fun onSuccess(data: ResUserLogin) = this@FlowLogin.trace({ "#2-1 -> requestLogin -> onSuccess" }, showLog = false).run {
                // The token is saved before requestProfile is called, so it is already in
                // preferences when getMe starts.
                PrefRepository.Account.accessToken = data.accessToken
                requestProfile()
            }

            // A failed guest login ends the flow, so the trace is logged here. No retry is made.
            override fun onFailure(failure: EnvelopeFailure) = this@FlowLogin.trace({ "#2-1 -> requestLogin -> onFailure" }, showLog = true).run {
                callback.onFailure(
                    failureType = when (failure.failureType) {
                        Envelope.FailureType.FORBIDDEN -> FlowLoginFailureType.FORBIDDEN
                        Envelope.FailureType.INSPECTION -> FlowLoginFailureType.INSPECTION
                        else -> FlowLoginFailureType.ERROR
                    },
                )
            }
        })
    }

    private fun requestVerifyToken() =
        ApiAccount.getToken(object : IEnvelopeCallback<ResTokenVerify> {
            override fun onSuccess(data: ResTokenVerify) = this@FlowLogin.trace({ "#2 -> requestVerifyToken -> onSuccess -> requestProfile" }, showLog = false).run {
                requestProfile()
            }

            override fun onFailure(failure: EnvelopeFailure) = this@FlowLogin.trace({ "#2 -> requestVerifyToken -> onFailure --> clear session -> requestLogin" }, showLog = false).run {
                // The server code is compared ignoring case. Either an invalid-token code or an
                // UNAUTHENTICATED type counts as a rejected session.
                when (failure.serverCode.equals("err_invalid_token", true) || failure.failureType == Envelope.FailureType.UNAUTHENTICATED) {
                    true -> {
                        // The stored account is cleared before the new guest login, so fields from
                        // the rejected session are not kept. requestLogin then saves the new token
                        // and fetches the profile.
                        PrefRepository.Account.clear()
                        this@FlowLogin.requestLogin()
                    }

                    false -> {
                        // Other verification failures end the flow here without logging the trace,
                        // because showLog is false on this step.
                        callback.onFailure(
                            failureType = when (failure.failureType) {
                                Envelope.FailureType.FORBIDDEN -> FlowLoginFailureType.FORBIDDEN
                                Envelope.FailureType.INSPECTION -> FlowLoginFailureType.INSPECTION
                                else -> FlowLoginFailureType.ERROR
                            },
                        )
                    }
                }
            }
        })

    private fun requestProfile() = ApiAccount.getMe(object : IEnvelopeCallback<ResUserMe> {
        // This is the successful end of both paths, so the collected trace is logged.
        override fun onSuccess(data: ResUserMe) = this@FlowLogin.trace({ "#3 -> requestProfile -> onSuccess" }, showLog = true).run {
            PrefRepository.Account.userID = data.userID
            PrefRepository.Account.providerType = data.providerType
            PrefRepository.Account.providerUserID = data.providerUserID
            PrefRepository.Account.email = data.email
            PrefRepository.Account.emailVerified = data.emailVerified
            PrefRepository.Account.phoneNumber = data.phone
            PrefRepository.Account.phoneNumberVerified = data.phoneVerified
            PrefRepository.Account.nickname = data.appUser.nickname ?: ""
            PrefRepository.Account.gender = data.appUser.gender ?: UserGenderType.NONE
            PrefRepository.Account.birthYear = data.appUser.birthDate ?: ""
            PrefRepository.Account.inviteCode = data.appUser.inviteCode ?: ""
            PrefRepository.Account.termsType = data.terms.type
            PrefRepository.Account.termsContent = data.terms.content ?: ""
            // setUserProfile runs only after every account field has been written, and
            // IFlowCallback.onSuccess fires after that.
            BuzzFeedHelper.setUserProfile()
            callback.onSuccess()
        }

        // A failed profile fetch ends the flow with the same failure mapping as the other
        // requests, even though a token may already be stored.
        override fun onFailure(failure: EnvelopeFailure) = this@FlowLogin.trace({ "#3 -> requestProfile -> onFailure" }, showLog = true).run {
            callback.onFailure(
                failureType = when (failure.failureType) {
                    Envelope.FailureType.FORBIDDEN -> FlowLoginFailureType.FORBIDDEN
                    Envelope.FailureType.INSPECTION -> FlowLoginFailureType.INSPECTION
                    else -> FlowLoginFailureType.ERROR
                },
            )
        }
    })
}
