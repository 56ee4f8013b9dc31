/*
 * Wraps the advertising endpoints. Each function builds one Envelope from a method type, an API
 * version, an endpoint path, bearer authorization and a body map, then enqueues it with the
 * response class to parse into and the caller's callback. Most bodies carry CashButtonConfig.appID
 * and AppConstants.Account.userID, which are read when the function is called, so both must be set
 * before any call. Nothing is kept between calls, and results come back only through the callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.RewardType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferwallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferwallConversion
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResAdvertisingReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResCheckDirectBanner
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallAvailableReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallImpression
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallList
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiAdvertising {

    /**
     * Shares its path with postBannerDirectReward; only the method type and the response class
     * tell the two requests apart.
     */
    fun getBannerDirectReward(callback: IEnvelopeCallback<ResCheckDirectBanner>) {
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.0.0",
            method = "/advertising/banner/direct/reward",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResCheckDirectBanner::class.java, callback)
    }

    /**
     * The body holds only the app and user IDs, and the reply is parsed as ResVoid.
     */
    fun postBannerDirectReward(callback: IEnvelopeCallback<ResVoid>) {
        Envelope(
            type = Envelope.MethodType.POST,
            version = "1.0.0",
            method = "/advertising/banner/direct/reward",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResVoid::class.java, callback)
    }

    /**
     * Requests version 1.1.0, while every other call in this object uses 1.0.0.
     */
    fun getOfferwalls(callback: IEnvelopeCallback<ResOfferwallList>) {
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.1.0",
            method = "/advertising/offerwalls",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResOfferwallList::class.java, callback)
    }

    /**
     * Sends the same body as getOfferwalls to a different path and parses the reply as
     * ResOfferwallAvailableReward.
     */
    fun getOfferwallsAvailableReward(callback: IEnvelopeCallback<ResOfferwallAvailableReward>) {
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.0.0",
            method = "/advertising/offerwalls/available",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResOfferwallAvailableReward::class.java, callback)
    }

    /**
     * offset and limit are passed to the server unchanged and default to 0 and 50. type is sent as
     * its value field, not as the enum name.
     */
    fun getPostbackReward(type: RewardType, offset: Int = 0, limit: Int = 50, callback: IEnvelopeCallback<ResAdvertisingReward>) {
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.0.0",
            method = "/advertising/postback/rewards",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "type" to type.value,
                "offset" to offset,
                "limit" to limit
            )
        ).enqueue(ResAdvertisingReward::class.java, callback)
    }

    /**
     * The body comes entirely from req.bodyArgs, so the app and user IDs are sent only if the
     * request object puts them there.
     */
    fun postOfferwallClick(req: ReqOfferwallClick, callback: IEnvelopeCallback<ResOfferwallClick>) {
        Envelope(
            type = Envelope.MethodType.POST,
            version = "1.0.0",
            method = "/advertising/offerwall/click",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = req.bodyArgs
        ).enqueue(ResOfferwallClick::class.java, callback)
    }

    /**
     * Adds advertiseID to the usual app and user IDs.
     */
    fun postOfferwallClose(advertiseID: String, callback: IEnvelopeCallback<ResVoid>) {
        Envelope(
            type = Envelope.MethodType.POST,
            version = "1.0.0",
            method = "/advertising/offerwall/close",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "advertiseID" to advertiseID
            )
        ).enqueue(ResVoid::class.java, callback)
    }

    /**
     * As in postOfferwallClick, the body is taken whole from the request object; the reply is
     * parsed as ResVoid.
     */
    fun postOfferwallConversion(req: ReqOfferwallConversion, callback: IEnvelopeCallback<ResVoid>) {
        Envelope(
            type = Envelope.MethodType.POST,
            version = "1.0.0",
            method = "/advertising/offerwall/conversion",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = req.bodyArgs
        ).enqueue(ResVoid::class.java, callback)
    }

    /**
     * Builds the same body as postOfferwallClose but parses the reply into ResOfferwallImpression,
     * so the callback type differs.
     */
    fun postOfferwallImpression(advertiseID: String, callback: IEnvelopeCallback<ResOfferwallImpression>) {
        Envelope(
            type = Envelope.MethodType.POST,
            version = "1.0.0",
            method = "/advertising/offerwall/impression",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "advertiseID" to advertiseID
            )
        ).enqueue(ResOfferwallImpression::class.java, callback)
    }

}
