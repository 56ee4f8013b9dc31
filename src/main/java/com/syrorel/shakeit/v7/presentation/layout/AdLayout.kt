/*
 * Composables that put Google Mobile Ads and AppLovin MAX banner views into Compose through
 * AndroidView. Three of them take a view the caller already built. They point its listener at the
 * given callbacks, register the observer returned by applyLifecycle, and hand the view to Compose.
 * If the view already has a parent, or setup throws, a bare View is shown instead. The inline
 * variant builds, sizes and loads its own AdView, then removes its observer and destroys the view
 * on release. Every update block is empty, so later changes to callbacks or inputs never reach a
 * view that already exists.
 */
package com.syrorel.shakeit.v7.presentation.layout

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.applyAdRequestDefaults
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import logging.logError

/**
 * Shows a caller-owned AdView. With fixedSize the box is 15% of size.height, read as dp; for
 * example, a height of 800 gives 120.dp. Otherwise the box wraps the banner's own height.
 */
@SuppressLint("MissingPermission")
@Composable
fun AdaptiveBannerAdLayout(
    lifecycleOwner: LifecycleOwner,
    adView: AdView?,
    fixedSize: Boolean,
    size: IntSize,
    onAdClick: () -> Unit,
    onAdOpened: () -> Unit,
    onAdClosed: () -> Unit,
) {
    Box(
        modifier = if (fixedSize) {
            Modifier
                .fillMaxWidth()
                .height((size.height * 0.15f).dp)
        } else {
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Nothing is placed until both dimensions are positive, so an unmeasured zero size leaves
        // the box empty.
        if (adView != null && size.width > 0 && size.height > 0) {
            AndroidView(
                factory = { context ->
                    try {
                        // The ad view is already attached elsewhere, so show an empty placeholder.
                        if (adView.parent != null) return@AndroidView View(
                            context.applicationContext
                        )
                        // Assigning adListener replaces any listener set on this view before, so
                        // only these three callbacks stay wired after the factory runs.
                        adView.adListener = object : AdListener() {
                            override fun onAdClicked() {
                                super.onAdClicked()
                                onAdClick.invoke()
                            }

                            override fun onAdOpened() {
                                super.onAdOpened()
                                onAdOpened.invoke()
                            }

                            override fun onAdClosed() {
                                super.onAdClosed()
                                onAdClosed.invoke()
                            }
                        }
                        // There is no onRelease here, so this composable neither removes this
                        // observer nor destroys the view when it leaves composition.
                        lifecycleOwner.lifecycle.addObserver(
                            adView.applyLifecycle(lifecycleOwner)
                        )
                        adView
                    } catch (e: Throwable) {
                        // Any Throwable is caught, so setup errors are logged and a plain View
                        // keeps composition going.
                        e.logError()
                        View(context)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                update = { },
            )
        }
    }
}

/**
 * Builds its own AdView from a unit id and a pixel size held in state. For example, 1080 by 300 px
 * at density 2.75 gives about 392.7 by 109.1, which is truncated to 392 by 109 for the ad size and
 * the box height.
 */
@Composable
fun InlineAdaptiveBannerAdLayout(
    lifecycleOwner: LifecycleOwner,
    adUnitIdState: State<String?>,
    sizeState: State<IntSize>,
    onClick: (() -> Unit)?,
    onLoaded: () -> Unit,
) {
    // Reading the states here recomposes on change. But the factory runs only when the AndroidView
    // node is created, so a new id or size does not reach an AdView that already exists.
    val adUnitId = adUnitIdState.value
    val density = LocalDensity.current.density
    val adWidth = sizeState.value.width / density
    val adHeight = sizeState.value.height / density

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(adHeight.toInt().dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The size checks use the float dp values, before they are truncated for the ad size.
        if (adUnitId != null && adUnitId.isNotBlank() && adWidth > 0 && adHeight > 0) {
            AndroidView(
                factory = { context ->
                    AdView(context.applicationContext).apply {
                        this.adUnitId = adUnitId
                        this.adListener = object : AdListener() {
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                onLoaded.invoke()
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                                onClick?.invoke()
                            }
                        }
                        // The ad size and unit id must both be set before loadAd, so this
                        // assignment comes before the request is built and loaded.
                        this.adSize = AdSize.getInlineAdaptiveBannerAdSize(
                            adWidth.toInt(),
                            adHeight.toInt(),
                        )
                        // applyAdRequestDefaults is applied to the builder with the factory
                        // context before build, so this request gets the same defaults as others
                        // built this way.
                        val adRequest = AdRequest.Builder()
                            .apply { applyAdRequestDefaults(context) }
                            .build()
                        try {
                            // Only exceptions thrown during the loadAd call are caught here; the
                            // view is returned either way. Load results arrive later through the
                            // listener.
                            this.loadAd(adRequest)
                        } catch (e: Throwable) {
                            e.logError()
                        }
                        // The observer is added on every factory run and is removed, with the
                        // view destroyed, when the view leaves composition.
                        val observer = this.applyLifecycle(lifecycleOwner)
                        // onRelease receives only the view, so the observer is kept in the tag to
                        // be found and removed there.
                        this.tag = observer
                        lifecycleOwner.lifecycle.addObserver(observer)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                onRelease = { view ->
                    (view.tag as? LifecycleObserver)?.let {
                        lifecycleOwner.lifecycle.removeObserver(it)
                    }
                    view.destroy()
                },
                update = { },
            )
        }
    }
}

/**
 * Works like AdaptiveBannerAdLayout, but hosts a MaxAdView. Only the outer box uses fixedSize; the
 * hosted view itself is always 50.dp high.
 */
@SuppressLint("MissingPermission")
@Composable
fun MaxAdLayout(
    lifecycleOwner: LifecycleOwner,
    adView: MaxAdView?,
    fixedSize: Boolean,
    size: IntSize,
    onAdClick: () -> Unit,
    onAdOpened: () -> Unit,
    onAdClosed: () -> Unit,
) {
    Box(
        modifier = if (fixedSize) {
            Modifier
                .fillMaxWidth()
                .height((size.height * 0.15f).dp)
        } else {
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        },
        contentAlignment = Alignment.BottomCenter,
    ) {
        if (adView != null && size.width > 0 && size.height > 0) {
            AndroidView(
                factory = { context ->
                    try {
                        // The ad view is already attached elsewhere, so show an empty placeholder.
                        if (adView.parent != null) return@AndroidView View(
                            context.applicationContext
                        )
                        // Auto refresh is started each time a factory accepts this view. If the
                        // view already has a parent, the early return skips this call.
                        adView.startAutoRefresh()
                        // setListener replaces any earlier MAX listener on this view, so events
                        // for other owners stop reaching them.
                        adView.setListener(
                            object : MaxAdViewAdListener {
                                // MaxAdViewAdListener is an interface, so every callback must be
                                // overridden; empty bodies ignore load, display, hide and failure
                                // events.
                                override fun onAdLoaded(ad: MaxAd) {}

                                override fun onAdDisplayed(ad: MaxAd) {}

                                override fun onAdHidden(ad: MaxAd) {}

                                override fun onAdClicked(ad: MaxAd) {
                                    onAdClick.invoke()
                                }

                                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

                                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

                                // Besides the click, only expand and collapse are forwarded; they
                                // map to the opened and closed callbacks used by the AdMob layouts.
                                override fun onAdExpanded(ad: MaxAd) {
                                    onAdOpened.invoke()
                                }

                                override fun onAdCollapsed(ad: MaxAd) {
                                    onAdClosed.invoke()
                                }
                            }
                        )
                        // As in the AdMob layout, the observer is added here and nothing in this
                        // composable removes it.
                        lifecycleOwner.lifecycle.addObserver(
                            adView.applyLifecycle(lifecycleOwner)
                        )
                        adView
                    } catch (e: Throwable) {
                        e.logError()
                        // Unlike the parent check above, this fallback View uses the composition's
                        // context rather than the application context.
                        View(context)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                update = { },
            )
        }
    }
}

/**
 * Shows a caller-owned medium rectangle AdView at its own size, centred. Only a null view is
 * filtered out; there is no size check.
 */
@SuppressLint("MissingPermission")
@Composable
fun MediumRectangleBannerAdLayout(
    lifecycleOwner: LifecycleOwner,
    adView: AdView?,
    onClick: () -> Unit,
    onLoaded: () -> Unit,
) {
    if (adView != null) {
        AndroidView(
            factory = { context ->
                try {
                    // The ad view is already attached elsewhere, so show an empty placeholder.
                    if (adView.parent != null) return@AndroidView View(
                        context.applicationContext
                    )
                    // Because the listener is set here, onLoaded fires only for loads that finish
                    // after this factory runs. A load completed earlier produces no call.
                    adView.adListener = object : AdListener() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                            onClick.invoke()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            onLoaded.invoke()
                        }
                    }
                    // The observer is registered on each successful factory run and is not removed
                    // by this composable.
                    lifecycleOwner.lifecycle.addObserver(
                        adView.applyLifecycle(lifecycleOwner)
                    )
                    adView
                } catch (e: Throwable) {
                    e.logError()
                    View(context)
                }
            },
            modifier = Modifier
                .wrapContentSize(Alignment.Center),
            update = { },
        )
    }
}
