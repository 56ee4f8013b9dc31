/*
 * Parses a JSON array body into a ranking list, turning each element's nickname, reward text and
 * creation time into a RankingEntity.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RankingEntity
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONArray

internal class ResRanking : EnvelopeSuccess() {

    /**
     * Filled only by makeBody, which appends and never clears, so a second call adds to the
     * earlier entries.
     */
    val rankingList: MutableList<RankingEntity> = arrayListOf()

    override fun makeBody(body: String) {
        JSONArray(body).until { json ->
            val nickname = json.toStringValue("nickname")
            val rewardText = json.toStringValue("rewardText")
            val time = json.toDateTimeValue("createDateTime")
            // Entries whose nickname is empty are dropped and never reach the list.
            if (nickname.isNotEmpty()) {
                rankingList.add(RankingEntity(nickname, rewardText, time))
            }
        }
    }
}
