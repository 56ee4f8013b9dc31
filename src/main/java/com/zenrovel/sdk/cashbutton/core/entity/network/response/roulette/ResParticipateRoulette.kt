/*
 * Parses a roulette participation result from a JSON object body into reward fields and derives
 * the win flag from the grade. makeBody must run before the lateinit fields or toString are read,
 * or Kotlin throws on the unset properties.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResParticipateRoulette : EnvelopeSuccess() {

    lateinit var rewardID: String
    var rewardGrade: Int = 0
    lateinit var rewardText: String
    var isWin: Boolean = false

    override fun makeBody(body: String) {
        JSONObject(body).apply {
            rewardID = toStringValue("rewardID")
            rewardGrade = toIntValue("rewardGrade")
            rewardText = toStringValue("rewardText")
            // Only grade 1 counts as a win: rewardGrade 1 gives true, while 0 or 2 gives false.
            isWin = (rewardGrade == 1)
        }
    }

    override fun toString(): String {
        return "{ rewardID: $rewardID, rewardText: $rewardText, isWin: $isWin }"
    }
}
