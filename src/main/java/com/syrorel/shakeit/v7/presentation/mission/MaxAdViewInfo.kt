/*
 * Holds an AppLovin MAX banner view plus the device size in dp, served through AdViewInfo's
 * accessor functions.
 */
package com.syrorel.shakeit.v7.presentation.mission

import com.applovin.mediation.ads.MaxAdView

data class MaxAdViewInfo(
    val deviceWidthInDp: Int,
    val deviceHeightInDp: Int,
    @JvmField val adView: MaxAdView
) : AdViewInfo {
    override fun deviceWidthInDp() = deviceWidthInDp

    override fun deviceHeightInDp() = deviceHeightInDp
}
