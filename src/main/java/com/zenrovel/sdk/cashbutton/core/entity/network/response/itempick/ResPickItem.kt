/*
 * Maps one pick item's JSON object body onto its fields. The String fields are lateinit, so
 * reading any of them before makeBody has run throws UninitializedPropertyAccessException; amount
 * and promotionAmount instead start at 0.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

internal class ResPickItem : EnvelopeSuccess() {
    lateinit var pickItemID: String
    lateinit var title: String
    lateinit var imageUrl: String
    lateinit var description: String
    var amount: Int = 0
    var promotionAmount: Int = 0
    lateinit var brandName: String

    /**
     * If JSONObject(body) throws on a malformed body, no field is assigned.
     */
    override fun makeBody(body: String) {
        JSONObject(body).also {
            this.pickItemID = it.toStringValue(key = "pickItemID")
            this.title = it.toStringValue(key = "title")
            this.imageUrl = it.toStringValue(key = "imageUrl")
            this.description = it.toStringValue(key = "description")
            // Both counts take 0 as fallback.
            this.amount = it.toIntValue(key = "amount", defaultValue = 0)
            this.promotionAmount = it.toIntValue(key = "promotionAmount", defaultValue = 0)
            this.brandName = it.toStringValue(key = "brandName")
        }
    }
}
