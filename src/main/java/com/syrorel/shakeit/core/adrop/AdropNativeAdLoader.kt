/*
 * Follows the rewarded-ad loader's pattern for Adrop native ads. Remembered holders keep the ad
 * and a disposed flag. A release effect is set up once. A load effect keyed on source also
 * receives the failure callback and the analytics client. The option is derived from source and
 * the held ad.
 */
package com.syrorel.shakeit.core.adrop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ads.NativeAd2
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.core.admob.AdDisposableEffect
import io.adrop.ads.model.AdropErrorCode

/**
 * The Adrop native ad of [source] as an option: None until an ad unit's ad has loaded (and again
 * when the source is no unit), then the loaded ad. A failed load reports its error to
 * [onAdFailedToReceive] and stays None; leaving the composition releases the ad.
 */
@Composable
fun rememberAdropOption(
    source: AdropAdSource,
    onAdFailedToReceive: ((AdropErrorCode) -> Unit)?,
): State<AdropOption> {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val nativeAd = remember { mutableStateOf<NativeAd2?>(null) }
    val isDisposed = remember { mutableStateOf(false) }
    // Read during composition, because a composition local can only be read there. With no
    // provider above, this throws as LocalAnalyticsClient defines.
    val analyticsClient = LocalAnalyticsClient.current

    // Kind 3 releases the held ad (a ReleasableAd) and marks the composable disposed.
    DisposableEffect(Unit) { AdDisposableEffect(isDisposed, nativeAd, 3) }
    DisposableEffect(source) {
        NativeAdLoadFunction(source, scope, context, onAdFailedToReceive, analyticsClient, isDisposed, nativeAd)
            .invoke(this) as DisposableEffectResult
    }

    return remember(source) {
        derivedStateOf {
            val ad = nativeAd.value
            // Both conditions matter: once source becomes AdropNone, an old ad may still sit in
            // the holder, yet the option is None.
            if (source is AdIdSuccess && ad != null) AdropNativeAdSuccess(ad) else AdropNone2.INSTANCE
        }
    }
}
