package com.syrorel.shakeit.v7.presentation.mission

import android.content.Context
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.awaitAdAllowed
import kotlinx.coroutines.flow.MutableStateFlow
import repository.AdRepository

/**
 * The mission banner's load that MissionAdLoader.loadAd launches (its companion lambda is missing
 * from the tree). Once consent allows ads, the mission's banner unit (none while the ad-free item is
 * owned) is loaded into an AdMob view, or a MAX view when the mission does not use AdMob, and
 * published with the screen's size in dp, which the mission screens size the ad slot from.
 */
suspend fun loadMissionAd(
    adRepository: AdRepository,
    context: Context,
    isUseAdMob: Boolean,
    consent: ConsentDependent,
    adViewState: MutableStateFlow<Any?>,
) {
    consent.awaitAdAllowed()
    val adUnitId = adRepository.getMissionBannerAdUnitId() ?: return
    val metrics = context.resources.displayMetrics
    val widthDp = (metrics.widthPixels / metrics.density).toInt()
    val heightDp = (metrics.heightPixels / metrics.density).toInt()
    adViewState.value = if (isUseAdMob) {
        val adView = AdView(context)
        adView.adUnitId = adUnitId
        // The mission screens give the ad 15% of the screen's height.
        adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(widthDp, (heightDp * 0.15f).toInt()))
        adView.loadAd(AdRequest.Builder().build())
        AdMobAdViewInfo(widthDp, heightDp, adView)
    } else {
        val adView = MaxAdView(adUnitId, context)
        adView.loadAd()
        MaxAdViewInfo(widthDp, heightDp, adView)
    }
}
