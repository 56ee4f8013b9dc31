package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item

import org.joda.time.DateTime

/**
 * 응모 된 아이템 관련 Entity
 */
data class WinnerEntity(
    val rewardID: String?, // 응모 보상 아이디
    val rewardText: String?, // 응모 보상명
    val nickname: String?, // 응모 보상 획득한 유저 닉네임
    val createDateTime: DateTime? //응모 보상 획득한 시간
)
