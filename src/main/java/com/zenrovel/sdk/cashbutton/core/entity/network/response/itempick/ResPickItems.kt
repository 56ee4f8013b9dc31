/*
 * Turns a JSON array body into a list of PickEntity categories, each carrying its own list of
 * PickItemEntity built from the nested items array. makeBody walks the top-level array and, for
 * each element, calls makePickItemEntity on that element's items. Both levels read fields through
 * the same JSON extension helpers, with 0 or false passed as numeric and boolean fallbacks.
 * Results pile up in pickList, which callers can read but only this class can replace.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick

import com.zenrovel.sdk.cashbutton.core.entity.base.PickItemListStateType
import com.zenrovel.sdk.cashbutton.core.entity.base.PickItemListType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONArray

internal class ResPickItems : EnvelopeSuccess () {
    /**
     * makeBody appends without clearing, so a second call on the same instance adds to the entries
     * already here.
     */
    var pickList: MutableList<PickEntity> = mutableListOf<PickEntity>()
        private set

    /**
     * Builds the item list for one category; a null array gives an empty list, so a category with
     * no items array still gets a list.
     */
    private fun makePickItemEntity(array: JSONArray?): List<PickItemEntity> {
        val dataList = mutableListOf<PickItemEntity>()
        if (null != array) {
            array.until { item ->
                dataList.add(
                    PickItemEntity(
                        pickItemID = item.toStringValue(key = "pickItemID"),
                        title = item.toStringValue(key = "title"),
                        imageUrl = item.toStringValue(key = "imageUrl"),
                        amount = item.toIntValue(key = "amount", defaultValue = 0),
                        promotionAmount = item.toIntValue(key = "promotionAmount", defaultValue = 0),
                        brandName = item.toStringValue(key = "brandName"),
                        nickname = item.toStringValue(key = "nickname"),
                        entryCount = item.toIntValue(key = "entryCount", defaultValue = 0),
                        winDateTime = item.toDateTimeValue(key = "winDateTime"),
                        absolute = item.toBooleanValue(key = "absolute", defaultValue = false),
                        extendedData = item.toStringValue(key = "extendedData")
                    )
                )
            }
        }
        return dataList
    }

    override fun makeBody(body: String) {
        // The body must be a top-level JSON array, or JSONArray throws JSONException. The state
        // and type ints go through the from() mappers with 0 as fallback.
        JSONArray(body).until { item ->
            pickList.add(
                PickEntity(
                    appID = item.toStringValue(key = "appID"),
                    categoryID = item.toStringValue(key = "categoryID"),
                    state = PickItemListStateType.from(item.toIntValue(key = "state", defaultValue = 0)),
                    name = item.toStringValue(key = "name"),
                    imageUrl = item.toStringValue(key = "imageUrl"),
                    type = PickItemListType.from(item.toIntValue(key = "type", defaultValue = 0)),
                    items = makePickItemEntity(item.toJSONArrayValue(key = "items"))
                )
            )
        }
    }
}
