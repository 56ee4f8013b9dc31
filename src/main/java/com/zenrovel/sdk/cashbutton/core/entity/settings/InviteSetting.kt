package com.zenrovel.sdk.cashbutton.core.entity.settings

/**
 * Invites are off by default; dailyLimit has no default and must always be supplied.
 */
data class InviteSetting(
    val dailyLimit: Int, //일일 초대 한도
    val useInvite: Boolean = false

)
