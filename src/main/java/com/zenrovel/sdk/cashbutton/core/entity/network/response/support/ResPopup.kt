/*
 * Builds one PopupItemEntity for each object in the response's items array, in array order. Text
 * fields default to "" when absent.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.entity.base.PopupNoticeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The app's popup notices, in the order the server wants them shown. */
class ResPopup : EnvelopeSuccess() {
    val popupItems: MutableList<PopupItemEntity> = mutableListOf()

    override fun makeBody(responseValue: String) {
        // With no items array there are no popups. Entries that are not objects are skipped, and
        // the list is only appended to, never cleared.
        JSONObject(responseValue).toJSONArrayValue("items")?.until {
            // An absent displayType is read as 0 before PopupNoticeType.from maps it.
            popupItems.add(
                PopupItemEntity(
                    popupID = it.toStringValue("popupID"),
                    title = it.toStringValue("title"),
                    imageUrl = it.toStringValue("imageUrl"),
                    landing = it.toStringValue("landing"),
                    displayType = PopupNoticeType.from(it.toIntValue("displayType"))
                )
            )
        }
    }
}
