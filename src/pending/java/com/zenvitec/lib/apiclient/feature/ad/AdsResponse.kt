/*
 * Gson target for an ads reply: the ad collection plus paging cursor.
 */
package com.zenvitec.lib.apiclient.feature.ad

import com.google.gson.annotations.SerializedName

data class AdsResponse(
    @SerializedName("ads")
    var ads: Collection<AdEntity>?,
    @SerializedName("cursor")
    var pagingKey: String?
)
