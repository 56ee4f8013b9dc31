/*
 * Parses a paged news list response into paging values and a list of NewsItemEntity. makeBody
 * first overwrites page, scroll, cash and hasMore from the body, then turns each object of the
 * items array into an entity carrying newsID, title, description, image, author and pubDate, while
 * link and isReward stay at their defaults.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.news

import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.item.NewsItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

class ResNewsList : EnvelopeSuccess() {
    var newsItems: MutableList<NewsItemEntity> = mutableListOf()
        private set
    /**
     * The starting values 1, 80, 1 and true hold only until makeBody replaces all four with values
     * read from the body.
     */
    var page = 1
        private set
    var scroll = 80
        private set
    var cash = 1
        private set
    var hasMore = true
        private set

    override fun makeBody(body: String) {
        JSONObject(body).let { jsonObj ->
            this.page = jsonObj.toIntValue("page")
            this.scroll = jsonObj.toIntValue("scroll")
            this.cash = jsonObj.toIntValue("cash")
            this.hasMore = jsonObj.toBooleanValue("hasMore")
            // When the items array result is null the safe call skips the loop and newsItems keeps
            // its current contents; otherwise entities are appended in array order.
            jsonObj.toJSONArrayValue("items")?.until { itemObj ->
                val newsID = itemObj.toStringValue("newsID")
                val title = itemObj.toStringValue("title")
                val description = itemObj.toStringValue("description")
                val image = itemObj.toStringValue("image")
                val author = itemObj.toStringValue("author")
                val pubDate = itemObj.toDateTimeValue("pubDate")
                this.newsItems.add(
                    NewsItemEntity(
                        newsID = newsID,
                        title = title,
                        image = image,
                        description = description,
                        author = author,
                        pubDate = pubDate
                    )
                )
            }
        }
    }
}
