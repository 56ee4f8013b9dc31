/*
 * Turns a success body holding a JSON array into advertising reward entities. makeBody parses the
 * array and passes it to until, whose block maps the object it receives (postback ID, title,
 * reward cash, action name, last update time) into one AdvertisingRewardEntity and appends it to
 * rewardList.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.AdvertisingRewardEntity
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONArray

class ResAdvertisingReward : EnvelopeSuccess() {
    /**
     * makeBody does not clear this list first, so a second call appends to the earlier entries.
     */
    var rewardList: MutableList<AdvertisingRewardEntity> = mutableListOf()
        private set

    override fun makeBody(body: String) {
        until(JSONArray(body)) {
            rewardList.add(
                AdvertisingRewardEntity(
                    it.toStringValue("postbackID"),
                    it.toStringValue("title"),
                    it.toIntValue("rewardCash"),
                    it.toStringValue("actionName"),
                    it.toDateTimeValue("lastUpdateDateTime")
                )
            )
        }
    }
}
