/*
 * Parses a JSON array body of winner records into winnerList, cleaning each reward text and
 * skipping records with an empty nickname.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick

import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.WinnerEntity
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONArray

internal class ResPickWinners : EnvelopeSuccess() {
    /**
     * Appended to by makeBody and never cleared there.
     */
    val winnerList = arrayListOf<WinnerEntity>()
    override fun makeBody(body: String) {
        JSONArray(body).until { item ->
            val rewardID = item.toStringValue(key = "rewardID")
            // strip the "100%", "draw" and "win" words, keeping only the reward itself
            val rewardText = item.toStringValue(key = "rewardText")
                .replace("100%", "").replace("뽑기", "").replace("당첨", "")
            val nickname = item.toStringValue(key = "nickname")
            val createDateTime = item.toDateTimeValue("createDateTime")
            // Records without a nickname are dropped, so winnerList can be shorter than the array.
            if (nickname.isNotEmpty()) {
                // rewardText is trimmed here, which only drops leading and trailing spaces; a word
                // removed from the middle still leaves two spaces behind.
                winnerList.add(
                    WinnerEntity(
                        rewardID = rewardID,
                        rewardText = rewardText.trim(),
                        nickname = nickname,
                        createDateTime = createDateTime
                    )
                )
            }
        }
    }
}
