/*
 * Turns the response's items array into NoticeItemEntity rows, one per JSON object, in array
 * order. Each row field falls back to the JSON reader's default, so a row with no readCount shows
 * 0 and a row with no displayTop counts as false.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.NoticeItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** A page of notices, in the server's order. */
class ResNoticeList : EnvelopeSuccess() {
    val noticeItems: MutableList<NoticeItemEntity> = mutableListOf()

    override fun makeBody(responseValue: String) {
        // A missing or non-array items key skips the loop and leaves the list empty. makeBody only
        // appends, so a second call adds its rows after those of the first.
        JSONObject(responseValue).toJSONArrayValue("items")?.until {
            noticeItems.add(
                NoticeItemEntity(
                    noticeID = it.toStringValue("noticeID"),
                    subject = it.toStringValue("subject"),
                    readCount = it.toIntValue("readCount"),
                    displayTop = it.toBooleanValue("displayTop"),
                    noticeDateTime = it.toDateTimeValue("noticeDateTime"),
                    lastUpdateDateTime = it.toDateTimeValue("lastUpdateDateTime")
                )
            )
        }
    }
}
