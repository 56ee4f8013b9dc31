/*
 * Parses a dashboard response body, which is a JSON array, into DashboardItemEntity objects
 * through the makeBody override of EnvelopeSuccess, and appends them to dashboardItems.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.DashboardItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONArray
import org.json.JSONException

class ResDashboard : EnvelopeSuccess() {

    /**
     * Only makeBody adds to this list and nothing clears it, so a second parse keeps the earlier
     * items.
     */
    var dashboardItems = mutableListOf<DashboardItemEntity>()
        private set

    @Throws(JSONException::class)
    override fun makeBody(body: String) {
        // The "type" key is read twice: once kept as the raw string and once mapped to itemType
        // through DashboardItemType.from, while random stays false.
        JSONArray(body).until { json ->
            this.dashboardItems.add(
                DashboardItemEntity(
                    type = json.toStringValue("type"),
                    id = json.toStringValue("id"),
                    name = json.toStringValue("name"),
                    imageUrl = json.toStringValue("imageUrl"),
                    cash = json.toIntValue("cash"),
                    itemType = json.toStringValue("type").let { DashboardItemType.from(it) }
                )
            )
        }
    }
}
