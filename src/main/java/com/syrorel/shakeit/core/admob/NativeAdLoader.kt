/*
 * Loads a native ad for a composable, reusing a recent cached one, and exposes it as observable
 * state. loadNativeAd follows the banner path. The effect keyed on Unit hands isDisposed and the
 * holder to AdDisposableEffect. The effect keyed on loader runs disposeNativeEffect, so a new
 * loader cancels the previous job. A derived state maps the load state and the holder to a
 * NativeAdOption. loadNativeAdInternal waits on consent, then either returns a cached ad or
 * suspends until the callbacks built around the continuation resume it.
 */
package com.syrorel.shakeit.core.admob

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.awaitAdAllowed
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * This map is shared with NativeAdCache, so entries outlive any single composable. Entries are
 * looked up by adUnitId and carry a timestamp and a nativeAd.
 */
internal val adCache = NativeAdCache.ads

@Composable
fun ConsentDependent.loadNativeAd(
    loader: AdLoadState,
): State<NativeAdOption> {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val rewardedAd = remember { mutableStateOf<NativeAd?>(null) }
    val isDisposed = remember { mutableStateOf(false) }
    val analyticsClient = LocalAnalyticsClient.current

    DisposableEffect(Unit) { AdDisposableEffect(isDisposed, rewardedAd, 1) }
    DisposableEffect(loader) {
        disposeNativeEffect(
            loader,
            scope,
            this@loadNativeAd,
            context,
            analyticsClient,
            isDisposed,
            rewardedAd,
        )
    }

    return remember(loader) { derivedStateOf { AdStateProvider(loader, rewardedAd, 1).invoke() as NativeAdOption } }
}

internal suspend fun loadNativeAdInternal(
    consent: ConsentDependent,
    context: Context,
    adUnitId: String,
    analyticsClient: AnalyticsClient,
): NativeAd {
    consent.awaitAdAllowed()
    // Reuse an ad cached for this unit within the last minute.
    adCache[adUnitId]?.takeIf {
        // Example: an entry stamped at 100_000 ms is reused at 160_000 (difference 60_000). At
        // 160_001 it is not reused, and the call falls through to a fresh request.
        SystemClock.elapsedRealtime() - it.timestamp <= 60_000L
    }?.let { return@loadNativeAdInternal it.nativeAd }

    return suspendCancellableCoroutine { continuation ->
        if (continuation.isActive) {
            AdLoader
                .Builder(context.applicationContext, adUnitId)
                .forNativeAd(NativeAdLoadCallback(adUnitId, continuation))
                .withAdListener(NativeAdListener(continuation, analyticsClient, adUnitId))
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }
}
