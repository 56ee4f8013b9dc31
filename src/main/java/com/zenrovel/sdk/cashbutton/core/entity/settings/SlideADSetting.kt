/*
 * Holds one required integer, overCount, which has no default value.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

data class SlideADSetting(
    val overCount: Int
)
