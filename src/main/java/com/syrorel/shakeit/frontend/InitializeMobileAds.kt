/*
 * Initializes the AdMob SDK only when enabled is true, and logs any thrown exception.
 */
package com.syrorel.shakeit.frontend

import com.google.android.gms.ads.MobileAds
import logging.AdErrorLogger

/** [ShakeItApp]에서 분리한 AdMob SDK 초기화 구간. */
internal suspend fun ShakeItApp.initializeMobileAds(enabled: Boolean) {
    if (!enabled) return
    runCatching { MobileAds.initialize(this) }.onFailure(AdErrorLogger::errorThrowable)
}
