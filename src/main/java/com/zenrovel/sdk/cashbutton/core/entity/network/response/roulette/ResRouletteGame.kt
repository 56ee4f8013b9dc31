/*
 * Parses one roulette game's JSON object body into its ID, title, type, schedule, display and test
 * flags, and image, plus the items a participant can receive. makeBody reads each field from the
 * object and hands the participateItems array to makeParticipateItems, which builds the
 * ParticipateEntity values. The lateinit strings stay unset until makeBody runs, so reading them
 * earlier throws.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.ParticipateEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject

internal class ResRouletteGame : EnvelopeSuccess() {

    lateinit var rouletteID: String
    lateinit var title: String
    var rouletteType: Int = 0
    /**
     * Both schedule bounds are nullable, so code that reads them must handle a missing start or
     * end.
     */
    var startDateTime: DateTime? = null
    var endDateTime: DateTime? = null
    var isDisplay: Boolean = false
    var isTest: Boolean = false
    lateinit var imageUrl: String
    var participateItems: List<ParticipateEntity> = arrayListOf()

    /**
     * A null array yields an empty list; otherwise it yields one entry per element, in array
     * order.
     */
    private fun makeParticipateItems(array: JSONArray?): List<ParticipateEntity> {
        return mutableListOf<ParticipateEntity>().also { items ->
            array?.until { json ->
                items.add(ParticipateEntity(
                    itemID = json.toStringValue("itemID"),
                    name = json.toStringValue("name"),
                    amount = json.toIntValue("amount")
                ))
            }
        }
    }

    override fun makeBody(body: String) {
        JSONObject(body).apply {
            rouletteID = toStringValue("rouletteID")
            title = toStringValue("title")
            rouletteType = toIntValue("rouletteType")
            startDateTime = toDateTimeValue("startDateTime")
            endDateTime = toDateTimeValue("endDateTime")
            isDisplay = toBooleanValue("isDisplay")
            isTest = toBooleanValue("isTest")
            imageUrl = toStringValue("imageUrl")
            // Replaces the list rather than appending, so repeated makeBody calls keep only the
            // latest items.
            participateItems = makeParticipateItems(toJSONArrayValue("participateItems"))
        }
    }
}
