/*
 * Requests the alarm list native ad and publishes it to the alarm list view model as a
 * NativeAdState. It waits for ad consent, builds the AdLoader once, caches it on the activity, and
 * routes loaded ads through onNativeAdLoaded.
 */
package com.syrorel.shakeit.v7.presentation.main

import adrequest.AdRequestConfig
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

fun MainActivity.onNativeAdLoaded(ad: NativeAd) {
    // An ad that arrives while the activity is finishing or destroyed is destroyed instead of
    // stored, and the state is cleared.
    if (isDestroyed || isFinishing) {
        ad.destroy()
        getAlarmListViewModel().setNativeAd(NativeAdState(null))
        return
    }

    getAlarmListViewModel().setNativeAd(NativeAdState(ad))
}

suspend fun MainActivity.loadAlarmListNativeAdUnit(adUnitId: String?) {
    if (adUnitId == null) {
        getAlarmListViewModel().setNativeAd(NativeAdState(null))
        return
    }

    // 광고를 로드하기 전에 UMP SDK를 통해 동의 정보를 확인해야함
    getGoogleMobileAdsConsentManager().canRequestAdsFlow.filter { it }.first()

    // A cached loader is reused as is, so it keeps the unit id it was first built with.
    val newAdLoader = alarmListNativeAdLoader ?: AdLoader.Builder(applicationContext, adUnitId)
        .forNativeAd { onNativeAdLoaded(it) }
        .withAdListener(AdLoadListener(this, 0))
        .withNativeAdOptions(
            NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()
        )
        .build().apply {
            alarmListNativeAdLoader = this
        }

    val builder = AdRequest.Builder()
    AdRequestConfig.configure(builder, applicationContext)
    newAdLoader.loadAd(builder.build())
}
