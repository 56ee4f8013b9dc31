package com.syrorel.shakeit.v7.presentation.mission

import com.google.android.gms.ads.AdView

/**
 * Pairs the AdView with the dp screen size AdViewInfo exposes. Data class equality also compares
 * adView.
 */
internal data class AdMobAdViewInfo(
    override val deviceWidthInDp: Int,
    override val deviceHeightInDp: Int,
    val adView: AdView
) : AdViewInfo
