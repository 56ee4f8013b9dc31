/*
 * Builds GET Envelopes for the settings and dashboard endpoints and enqueues them. Results and
 * failures arrive only through the callback, parsed into the given response class.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResDashboard
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResSettings
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/**
 * The app's settings (refresh, ads, cash box, mission, withdrawal) and the user's dashboard.
 */
object ApiApp {

    /** Settings belong to the app, so they are read with the app's own (BASIC) credentials. */
    fun getSettings(callback: IEnvelopeCallback<ResSettings>) {
        // CashButtonConfig.appID is read each time the request is built.
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.0.0",
            method = "/app/settings",
            authenticationType = Envelope.AuthorizationType.BASIC,
            bodyArgs = hashMapOf("appID" to CashButtonConfig.appID)
        ).enqueue(ResSettings::class.java, callback)
    }

    /**
     * The dashboard is per user, so it needs the BEARER credentials and
     * AppConstants.Account.userID, which is read when the call is made; call it once the account
     * is set.
     */
    fun getDashboard(callback: IEnvelopeCallback<ResDashboard>) {
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.0.0",
            method = "/app/dashboard",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResDashboard::class.java, callback)
    }
}
