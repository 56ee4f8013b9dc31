/*
 * Loads a banner AdView for a composable and exposes it as observable state. loadBannerAd
 * remembers a scope, the application context and two state holders, then registers two effects.
 * The effect keyed on Unit hands isDisposed and the holder to AdDisposableEffect. The effect keyed
 * on loader runs disposeBannerEffect, so a new loader disposes the previous effect, cancelling its
 * job, before another load starts. loadBannerAdInternal waits on consent, builds the AdView and
 * suspends until the BannerAdListener holding the continuation resumes it, or until the coroutine
 * is cancelled.
 */
package com.syrorel.shakeit.core.admob

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.awaitAdAllowed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

@Composable
fun ConsentDependent.loadBannerAd(
    loader: AdLoadState,
    adSize: AdSize,
    onAdClick: (() -> Unit)? = null,
): State<BannerAdOption> {
    val scope: CoroutineScope = rememberCoroutineScope()
    val context = LocalContext.current.applicationContext
    val rewardedAd = remember { mutableStateOf<AdView?>(null) }
    val isDisposed = remember { mutableStateOf(false) }
    val analyticsClient = LocalAnalyticsClient.current

    DisposableEffect(Unit) { AdDisposableEffect(isDisposed, rewardedAd, 0) }
    DisposableEffect(loader) {
        disposeBannerEffect(
            loader,
            scope,
            context,
            this@loadBannerAd,
            adSize,
            onAdClick,
            analyticsClient,
            isDisposed,
            rewardedAd,
        )
    }

    // This is rebuilt whenever loader changes. The cast throws ClassCastException if the provider
    // returns something that is not a BannerAdOption.
    return remember(loader) { derivedStateOf { AdStateProvider(loader, rewardedAd, 0).invoke() as BannerAdOption } }
}

internal suspend fun loadBannerAdInternal(
    consent: ConsentDependent,
    context: Context,
    adUnitId: String,
    adSize: AdSize,
    onAdClick: (() -> Unit)?,
    analyticsClient: AnalyticsClient,
): AdView {
    consent.awaitAdAllowed()
    val adView = AdView(context.applicationContext).apply {
        this.adUnitId = adUnitId
        setAdSize(adSize)
    }
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { adView.destroy() }
        // If the coroutine was already cancelled, no listener is attached and no request is sent.
        // The cancellation handler registered just above still destroys the AdView.
        if (continuation.isActive) {
            adView.adListener = BannerAdListener(
                continuation,
                adView,
                analyticsClient,
                adUnitId,
                onAdClick,
            )
            adView.loadAd(AdRequest.Builder().build())
        }
    }
}
