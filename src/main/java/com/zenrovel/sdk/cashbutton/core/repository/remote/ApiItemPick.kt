/*
 * Wraps the item-pick endpoints. The three read calls use BASIC authorization and send no user ID.
 * postPick alone uses BEARER and sends AppConstants.Account.userID. Each call builds one Envelope
 * and hands the parsed response to the callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPick
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickItem
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickWinners
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiItemPick {

    /**
     * pickItemID goes into the map even when null, so the key is present with a null value rather
     * than left out.
     */
    fun getPickItem(pickItemID: String?, callback: IEnvelopeCallback<ResPickItem>) {
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.0.0",
            method = "/itempick/pickitem",
            authenticationType = Envelope.AuthorizationType.BASIC,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "pickItemID" to pickItemID
            )
        ).enqueue(ResPickItem::class.java, callback)
    }

    fun getPickItems(
        categoryID: String? = null,
        type: Int? = null,
        callback: IEnvelopeCallback<ResPickItems>
    ) {
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.0.0",
            method = "/itempick/pickitems",
            authenticationType = Envelope.AuthorizationType.BASIC,
            bodyArgs = hashMapOf<String, Any?>(
                "appID" to CashButtonConfig.appID,
            ).apply {
                // Optional filters are added only when non-null, so an omitted argument leaves its
                // key out of the body entirely. The explicit Any? map type lets Int and String
                // values share the map.
                type?.let { this["type"] = it }
                categoryID?.let { this["categoryID"] = it }
            }
        ).enqueue(ResPickItems::class.java, callback)
    }

    /**
     * offset and limit are always sent and default to 0 and 50. Without a pickItemID the body
     * carries no item key.
     */
    fun getPickWinners(
        pickItemID: String? = null,
        offset: Int = 0,
        limit: Int = 50,
        callback: IEnvelopeCallback<ResPickWinners>
    ) {
        Envelope(
            type = Envelope.MethodType.GET,
            version = "1.0.0",
            method = "/itempick/pick/winner",
            authenticationType = Envelope.AuthorizationType.BASIC,
            bodyArgs = hashMapOf<String, Any?>(
                "appID" to CashButtonConfig.appID,
                "offset" to offset,
                "limit" to limit
            ).apply {
                pickItemID?.let { this["pickItemID"] = it }
            }
        ).enqueue(ResPickWinners::class.java, callback)
    }

    /**
     * Unlike the read calls, this needs a user ID and bearer authorization. pickItemID is put in
     * even when null, as in getPickItem.
     */
    fun postPick(pickItemID: String?, callback: IEnvelopeCallback<ResPick>) {
        Envelope(
            type = Envelope.MethodType.POST,
            version = "1.0.0",
            method = "/itempick/pick",
            authenticationType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "pickItemID" to pickItemID
            )
        ).enqueue(ResPick::class.java, callback)
    }

}
