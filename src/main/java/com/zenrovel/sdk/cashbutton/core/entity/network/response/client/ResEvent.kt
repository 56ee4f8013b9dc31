/*
 * Parses an event response into a queue count and an optional event. makeBody reads queueCount
 * from the top-level object. It builds an OnEventEntity only when an "on" object is present,
 * taking that object's event name and its nested data object.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.client

import com.zenrovel.sdk.cashbutton.core.entity.network.response.client.item.OnEventEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONObjectValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResEvent : EnvelopeSuccess() {
    var queueCount: Int = 0
        private set
    /**
     * Stays null when the body has no "on" object, so callers must check it before use.
     */
    var onEvent: OnEventEntity? = null
        private set
    override fun makeBody(body: String) {
        JSONObject(body).apply {
            queueCount = this.toIntValue(key = "queueCount")
            this.toJSONObjectValue(key = "on")?.let {
                onEvent = OnEventEntity(
                    event = it.toStringValue("event"),
                    data = it.toJSONObjectValue("data")
                )
            }
        }
    }
}
