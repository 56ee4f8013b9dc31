/*
 * Turns a success response body into a button summary and a list of history entries. makeBody
 * parses the body once with JSONObject. It fills button from the optional "button" object. It then
 * appends one HistoryItemEntity per element of the optional "history" array, mapping the numeric
 * "type" and "relationType" codes through each enum's from function.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryRelationType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item.ButtonItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item.HistoryItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONObjectValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResCashHistory : EnvelopeSuccess() {
    /**
     * Assigned only when toJSONObjectValue finds a "button" object; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var button: ButtonItemEntity
    /**
     * Entries are appended, never cleared, so calling makeBody twice on one instance adds the
     * second batch after the first.
     */
    val history: MutableList<HistoryItemEntity> = arrayListOf()

    override fun makeBody(bodyData: String) {
        // Throws JSONException if bodyData is not a JSON object, before any field is set.
        val jsonBody = JSONObject(bodyData)
        jsonBody.toJSONObjectValue("button")?.let { buttonJson ->
            button = ButtonItemEntity(
                today = buttonJson.toIntValue("today"),
                yesterday = buttonJson.toIntValue("yesterday"),
                beforeYesterday = buttonJson.toIntValue("beforeYesterday")
            )
        }
        jsonBody.toJSONArrayValue("history")?.let { historyArray ->
            historyArray.until { historyItem ->
                history.add(
                    HistoryItemEntity(
                        cash = historyItem.toIntValue("cash"),
                        balance = historyItem.toIntValue("balance"),
                        historyType = CashHistoryType.from(historyItem.toIntValue("type")),
                        historyRelationType = CashHistoryRelationType.from(historyItem.toIntValue("relationType")),
                        subject = historyItem.toStringValue("subject"),
                        description = historyItem.toStringValue("description"),
                        createDateTime = historyItem.toDateTimeValue("createDateTime")
                    )
                )
            }
        }
    }
}
