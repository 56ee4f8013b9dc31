/*
 * Holds one ranking row: nickname, reward text and Joda-Time creation time, all nullable.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item

import org.joda.time.DateTime

data class RankingEntity(
    val nickname: String?,
    val rewardText: String?,
    val createDateTime: DateTime?
)
