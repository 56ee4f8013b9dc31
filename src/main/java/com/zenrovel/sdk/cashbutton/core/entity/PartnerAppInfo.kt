/*
 * Nullable package name, version name and version code describing a partner app.
 */
package com.zenrovel.sdk.cashbutton.core.entity

data class PartnerAppInfo(
    val appPackageName: String?,    //packageName
    val appVersionName: String?,    //versionName
    val appVersionCode: String?,    //versionCode
)
