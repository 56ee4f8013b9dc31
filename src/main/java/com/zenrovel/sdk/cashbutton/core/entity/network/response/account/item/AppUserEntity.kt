/*
 * One app user's account data; every field is nullable, so callers must check each one before use.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item

import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserStateType

data class AppUserEntity(
    val appID: String?,
    val nickname: String?,
    val gender: UserGenderType?,
    val birthDate: String?,
    val state: UserStateType?,
    val inviteCode: String?,
)
