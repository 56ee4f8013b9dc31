/*
 * Carries an AdMob AdView with the device width and height in dp, returning those sizes through
 * the AdViewInfo accessors.
 */
package com.syrorel.shakeit.v7.presentation.mission

import com.google.android.gms.ads.AdView

data class AdMobAdViewInfo(
    val deviceWidthInDp: Int,
    val deviceHeightInDp: Int,
    @JvmField val adView: AdView
) : AdViewInfo {
    override fun deviceWidthInDp() = deviceWidthInDp

    override fun deviceHeightInDp() = deviceHeightInDp
}
