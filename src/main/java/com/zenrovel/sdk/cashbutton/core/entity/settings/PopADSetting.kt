/*
 * closeDelay, position and interval are required; bannerCenter defaults to false, closeButtonSize
 * to 1.0.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

data class PopADSetting(
    val closeDelay: Int,
    val position: Float,
    val interval: Int,
    val bannerCenter: Boolean = false,
    val closeButtonSize: Float = 1.0f
)
