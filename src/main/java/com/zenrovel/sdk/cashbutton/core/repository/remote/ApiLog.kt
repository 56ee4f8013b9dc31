/*
 * Sends one named event per call as a POST carrying the app and user ids; with ResVoid, callers
 * learn only success or failure.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/**
 * Usage events the SDK reports to its server by name (e.g. "cb_notification_bar_active").
 */
object ApiLog {

    /**
     * Each call is its own request, so repeated names are sent again rather than merged.
     */
    fun postLog(name: String, callback: IEnvelopeCallback<ResVoid>) {
        Envelope(
            type = Envelope.MethodType.POST,
            version = "1.0.0",
            method = "/client/log",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "name" to name,
            )
        ).enqueue(ResVoid::class.java, callback)
    }
}
