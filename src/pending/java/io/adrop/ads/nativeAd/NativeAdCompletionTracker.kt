/*
 * Reports loaded native ads to the listener in list order, dropping each paired creative.
 */
package io.adrop.ads.nativeAd

import app.ads.NativeAd2
import ad.AdCreative
import kotlin.Pair

internal fun notifyAdsLoaded(
    listener: AdropNativeAdListener,
    loadedAds: List<Pair<NativeAd2, AdCreative>>
) {
    listener.onLoaded(loadedAds.map { (nativeAd, _) -> nativeAd })
}
