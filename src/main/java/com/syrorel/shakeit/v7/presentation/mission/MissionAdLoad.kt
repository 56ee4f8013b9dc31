/*
 * Launches the mission banner load on the given dispatcher and publishes the banner through a
 * state flow only after it has loaded, so the screens never get a view that is still empty. The
 * coroutine first suspends on consent, then reads the unit id, sizes the banner from the display
 * metrics and starts the load. The load then completes through the listener after the coroutine
 * has returned.
 */
package com.syrorel.shakeit.v7.presentation.mission

import ads.applyAdRequestDefaults
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.awaitAdAllowed
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.AdRepository

/**
 * The body of MissionAdLoader.loadAd (BaseMissionActivity.preloadMissionAd): once ads are allowed,
 * the mission banner unit (AdMob when [useAdMob], else AppLovin MAX) is created for the screen's
 * size in dp and loaded; only a loaded banner is published in [adViewState], where the mission
 * screens find it. Without a unit id (ads off or an ad-free pass) nothing is loaded.
 */
fun launchMissionAdLoad(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    adRepository: AdRepository,
    context: Context,
    useAdMob: Boolean,
    consent: ConsentDependent,
    adViewState: MutableStateFlow<AdViewInfo?>,
): Job = scope.launch(dispatcher) {
    consent.awaitAdAllowed()
    val adUnitId = adRepository.getMissionBannerAdUnitId() ?: return@launch
    // The application context is used, so the banner holds no reference to the activity that asked
    // for it.
    val appContext = context.applicationContext
    val metrics = appContext.resources.displayMetrics
    // Pixels divided by density give dp, truncated: 1080 px at density 2.625 gives 411 dp.
    val widthDp = (metrics.widthPixels / metrics.density).toInt()
    // For a 2340 px tall screen at density 2.625, heightDp is 891 and the banner's maximum height
    // below is 133 dp.
    val heightDp = (metrics.heightPixels / metrics.density).toInt()
    if (useAdMob) {
        val adView = AdView(appContext)
        adView.adUnitId = adUnitId
        // The mission screens give the banner 15% of the screen's height.
        adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(widthDp, (heightDp * 0.15f).toInt()))
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The banner is published from the load callback, so a failed load leaves the
                // state as it was.
                adViewState.value = AdMobAdViewInfo(widthDp, heightDp, adView)
            }
        }
        adView.loadAd(AdRequest.Builder().applyAdRequestDefaults(appContext).build())
    } else {
        val adView = MaxAdView(adUnitId, appContext)
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                adViewState.value = MaxAdViewInfo(widthDp, heightDp, adView)
            }

            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            // Load and display failures are ignored, and only onAdLoaded changes the state.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
        })
        adView.loadAd()
    }
}
