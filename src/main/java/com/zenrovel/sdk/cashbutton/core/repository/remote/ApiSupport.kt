/*
 * Support endpoints (contact rewards, notices, popups) are each wrapped in a method that builds
 * one Envelope and enqueues it, with the response class handed to the caller's callback. Nothing
 * is returned or stored here, so results arrive only through that callback. Every request uses
 * version "1.0.0" and either BEARER or BASIC authorization. appID and userID are read from
 * CashButtonConfig and AppConstants when the method runs, so their values at that moment are what
 * gets sent.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.request.support.ReqContactReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResContactRewardList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNotice
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNoticeList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResPopup
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiSupport {
    /**
     * Uses BEARER authorization, unlike the notice and popup calls, and sends the current userID
     * along with appID.
     */
    fun getContactRewards(
        callback: IEnvelopeCallback<ResContactRewardList>
    ) {
        val envelope = Envelope(
            Envelope.MethodType.GET,
            "/support/contact/rewards",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                Pair("appID", CashButtonConfig.appID),
                Pair("userID", AppConstants.Account.userID)
            )
        )
        envelope.enqueue(ResContactRewardList::class.java, callback)
    }

    /**
     * Sends only the noticeID; unlike the list call, no appID goes into the map.
     */
    fun getNotice(
        noticeID: String,
        callback: IEnvelopeCallback<ResNotice>
    ) {
        val envelope = Envelope(
            Envelope.MethodType.GET,
            "/support/notice",
            "1.0.0",
            Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                Pair("noticeID", noticeID)
            )
        )
        envelope.enqueue(ResNotice::class.java, callback)
    }

    /**
     * Called with only a callback, the map carries appID, offset 0 and limit 50 as Int values.
     */
    fun getNotices(
        offset: Int = 0, limit: Int = 50,
        callback: IEnvelopeCallback<ResNoticeList>
    ) {
        val envelope = Envelope(
            Envelope.MethodType.GET,
            "/support/notices",
            "1.0.0",
            Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                Pair("appID", CashButtonConfig.appID),
                Pair("offset", offset),
                Pair("limit", limit),
            )
        )
        envelope.enqueue(ResNoticeList::class.java, callback)
    }

    fun getPopups(
        callback: IEnvelopeCallback<ResPopup>
    ) {
        val envelope = Envelope(
            Envelope.MethodType.GET,
            "/support/popups",
            "1.0.0",
            Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                Pair("appID", CashButtonConfig.appID),
            )
        )
        envelope.enqueue(ResPopup::class.java, callback)
    }

    /**
     * Passes the request's own bodyArgs map where the GET methods pass their hashMapOf arguments,
     * and expects ResVoid as the parsed response type.
     */
    fun postContactReward(
        reward: ReqContactReward, callback: IEnvelopeCallback<ResVoid>
    ) {
        val envelope = Envelope(
            Envelope.MethodType.POST,
            "/support/contact/reward",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            reward.bodyArgs
        )
        envelope.enqueue(ResVoid::class.java, callback)
    }
}
