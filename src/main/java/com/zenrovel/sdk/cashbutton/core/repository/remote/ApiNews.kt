/*
 * Wraps the news endpoints, all with bearer authorization. This object is public, while
 * ApiAdvertising and ApiItemPick are internal. Reading one item and claiming its reward send the
 * same body and parse the same ResNews type.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.ResNews
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.ResNewsList
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

object ApiNews {

    /**
     * newsID may be null and is then sent as a null entry.
     */
    fun getNews(newsID: String?, callback: IEnvelopeCallback<ResNews>) {
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.0.0",
            method = "/news/content",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "newsID" to newsID,
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResNews::class.java, callback)
    }

    /**
     * Sends only the page number, which defaults to 1, with no app or user ID in the body.
     */
    fun getNewsList(page: Int = 1, callback: IEnvelopeCallback<ResNewsList>) {
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.0.0",
            method = "/news/contents",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf("page" to page)
        ).enqueue(ResNewsList::class.java, callback)
    }

    /**
     * Sends the same body as getNews, posted to the reward path, and the reply is also parsed as
     * ResNews.
     */
    fun postNewsReward(newsID: String?, callback: IEnvelopeCallback<ResNews>) {
        Envelope(
            type = Envelope.MethodType.POST,
            version = "1.0.0",
            method = "/news/reward",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "newsID" to newsID,
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResNews::class.java, callback)
    }

}
