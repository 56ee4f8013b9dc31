/*
 * Holds one advertising reward as an immutable value with nullable text, an integer cash amount
 * and a Joda-Time update timestamp.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item

import org.joda.time.DateTime

data class AdvertisingRewardEntity(
    val postbackID: String?,
    val title: String?,
    val rewardCash: Int,
    val actionName: String?,
    val lastUpdateDateTime: DateTime?
)
