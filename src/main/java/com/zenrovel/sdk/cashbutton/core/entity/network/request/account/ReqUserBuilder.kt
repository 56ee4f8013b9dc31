package com.zenrovel.sdk.cashbutton.core.entity.network.request.account

import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType

/**
 * ReqUser as the SDK's Kotlin calls write it: by name, with only the profile fields that change;
 * the rest (and the provider, which only sign-in sets) stay null and are left out of the body.
 * Hands on to the Java class's default-argument constructor.
 */
fun ReqUser(
    phoneNumber: String? = null,
    phoneNumberVerified: Boolean? = null,
    email: String? = null,
    emailVerified: Boolean? = null,
    nickname: String? = null,
    userGenderType: UserGenderType? = null,
    birthYear: String? = null
): ReqUser = ReqUser(null, null, phoneNumber, phoneNumberVerified, email, emailVerified, nickname, userGenderType, birthYear, 0, null)
