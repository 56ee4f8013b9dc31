/*
 * Parses a single news item response: makeBody reads newsID, title, link and isReward from the
 * body and stores them as one NewsItemEntity, leaving image, description, author and pubDate at
 * the entity's defaults.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.news

import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.item.NewsItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

class ResNews : EnvelopeSuccess() {
    /**
     * Stays null until makeBody runs.
     */
    var newsItem: NewsItemEntity? = null
        private set

    override fun makeBody(body: String) {
        newsItem = JSONObject(body).let { jsonObj ->
            NewsItemEntity(
                newsID = jsonObj.toStringValue("newsID"),
                title = jsonObj.toStringValue("title"),
                link = jsonObj.toStringValue("link"),
                isReward = jsonObj.toBooleanValue("isReward")
            )
        }
    }
}
