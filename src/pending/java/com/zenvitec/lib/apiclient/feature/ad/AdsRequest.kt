/*
 * Describes the parameters of an ad request: @Params gives the path /v3/ads and each @Key gives a
 * parameter name. Seven constructor properties have no default and must be passed, though each may
 * be null; the rest default to null, except creativePoolSize, which defaults to 0.
 */
package com.zenvitec.lib.apiclient.feature.ad

import com.zenvitec.lib.paramsbuilder.annotation.Key
import com.zenvitec.lib.paramsbuilder.annotation.Params

@Params(path = "/v3/ads")
data class AdsRequest(
    @Key("ad_id")
    val adId: String?,
    @Key("birth_year")
    val birthYear: Int? = null,
    @Key("birthday")
    val birthday: String? = null,
    @Key("custom_target_1")
    val customTarget1: String? = null,
    @Key("custom_target_2")
    val customTarget2: String? = null,
    @Key("custom_target_3")
    val customTarget3: String? = null,
    @Key("categories")
    val categories: String? = null,
    @Key("device_name")
    val deviceName: String?,
    @Key("device_id")
    val deviceId: String? = null,
    @Key("os_version")
    val osVersion: String? = null,
    @Key("gender")
    val gender: String? = null,
    @Key("latitude")
    val latitude: String? = null,
    @Key("longitude")
    val longitude: String? = null,
    @Key("locale")
    val locale: String?,
    @Key("mcc_mnc")
    val mccMnc: String? = null,
    @Key("membership_days")
    val membershipDays: Int? = null,
    @Key("network_type")
    val networkType: String? = null,
    @Key("relationship")
    val relationship: String? = null,
    @Key("sdk_version")
    val sdkVersion: Int? = null,
    @Key("session_key")
    val sessionKey: String?,
    @Key("size")
    val size: Int? = null,
    @Key("target_fill")
    val targetFill: Int? = null,
    @Key("timezone")
    val timezone: String?,
    @Key("types")
    val types: String?,
    @Key("user_agent")
    val userAgent: String?,
    @Key("unit_id")
    val unitId: String? = null,
    @Key("creative_pool_size")
    val creativePoolSize: Int? = 0
) {
    // Declared in the body, so cursor is set after construction and is left out of equals,
    // hashCode, toString and copy. AdsResponse reads its pagingKey from the JSON key cursor.
    @Key("cursor")
    var cursor: String? = null

    // Also mutable and outside the constructor, so like cursor it is not carried by copy.
    @Key("is_mock_response")
    var isMockResponse: Boolean? = null
}
