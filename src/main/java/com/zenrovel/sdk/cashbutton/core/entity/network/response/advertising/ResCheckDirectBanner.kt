/*
 * Reads from a JSON object body whether a direct banner is rewardable and how much it rewards; the
 * two fields stay false and 0 until makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResCheckDirectBanner : EnvelopeSuccess() {
    var rewardable: Boolean = false
    var reward: Int = 0
    override fun makeBody(body: String) {
        val result = JSONObject(body)
        rewardable = result.toBooleanValue("rewardable")
        reward = result.toIntValue("reward")
    }
}
