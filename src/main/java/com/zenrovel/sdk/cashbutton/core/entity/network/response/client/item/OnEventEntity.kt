/*
 * Pairs an event name with an optional JSON data object.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.client.item

import org.json.JSONObject

data class OnEventEntity(
    val event: String?,
    val data: JSONObject? = null
)
