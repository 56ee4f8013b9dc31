/*
 * Parses a JSON array body into a list of roulette game summaries, each with its ID, title, type,
 * image field and participate items. makeBody walks the array and builds one RouletteGameEntity
 * per element, passing the nested participateItems array to makeParticipateItems.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.ParticipateEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONArray

internal class ResRouletteGames : EnvelopeSuccess() {

    /**
     * Appended to by makeBody and never cleared here, so parsing twice accumulates both results.
     */
    val rouletteGameList: MutableList<RouletteGameEntity> = arrayListOf()

    /**
     * Returns an empty list for a null array, else one ParticipateEntity per element carrying its
     * itemID, name and amount.
     */
    private fun makeParticipateItems(array: JSONArray?): List<ParticipateEntity> {
        return mutableListOf<ParticipateEntity>().also { items ->
            array?.until { json ->
                items.add(ParticipateEntity(
                    itemID = json.toStringValue("itemID"),
                    name = json.toStringValue("name"),
                    amount = json.toIntValue("amount")
                ))
            }
        }
    }

    override fun makeBody(body: String) {
        JSONArray(body).until { json ->
            rouletteGameList.add(RouletteGameEntity(
                rouletteID = json.toStringValue("rouletteID"),
                title = json.toStringValue("title"),
                rouletteType = json.toIntValue("rouletteType"),
                imageUrl = json.toStringValue(""),
                participateItems = makeParticipateItems(json.toJSONArrayValue("participateItems"))
            ))
        }
    }
}
