/*
 * Nullable app settings with defaults: the strings start empty and the store starts null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

data class AppInfoSetting(
    val name: String? = "",
    val initial: String? = "",
    val store: StoreSetting? = null,
) {
    data class StoreSetting(
        val url: String? = ""
    )
}
