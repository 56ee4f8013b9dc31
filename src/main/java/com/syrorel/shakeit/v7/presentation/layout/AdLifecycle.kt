/*
 * Builds lifecycle observers for the two banner kinds. The caller adds the returned observer to a
 * lifecycle, and each observer removes itself from the lifecycle of the owner passed in here on
 * destroy, so that owner must be the one it was added to.
 */
package com.syrorel.shakeit.v7.presentation.layout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.ui.NoOpAdListener
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import logging.logError

/**
 * Ties an AdMob banner to its screen's lifecycle, as app.ads.ui.LifecycleObserverAdapter's kind 0
 * does: resumed and paused with the screen; on destroy its listener is replaced (late ad events
 * reach no one), the view is destroyed and the observer removes itself.
 */
fun AdView.applyLifecycle(owner: LifecycleOwner): LifecycleObserver {
    val adView = this
    return object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> adView.resume()
                Lifecycle.Event.ON_PAUSE -> adView.pause()
                Lifecycle.Event.ON_DESTROY -> {
                    // The listener is swapped first, so callbacks fired while the view is
                    // destroyed go to the no-op listener.
                    adView.adListener = NoOpAdListener()
                    adView.destroy()
                    // A lifecycle registry allows removal during dispatch, and no later event
                    // reaches this observer.
                    owner.lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    }
}

/**
 * Ties an AppLovin banner to its screen's lifecycle, as LifecycleObserverAdapter's kind 1 does:
 * auto refresh runs only while the screen is resumed; on destroy the listener is dropped and the
 * view destroyed. A failing AppLovin call is logged, not thrown into the lifecycle dispatch.
 */
fun MaxAdView.applyLifecycle(owner: LifecycleOwner): LifecycleObserver {
    val adView = this
    return object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // All AppLovin calls sit in one try, so a throw on resume, pause or destroy is logged
            // and the dispatch to other observers goes on.
            try {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> adView.startAutoRefresh()
                    Lifecycle.Event.ON_PAUSE -> adView.stopAutoRefresh()
                    Lifecycle.Event.ON_DESTROY -> {
                        adView.setListener(null)
                        adView.stopAutoRefresh()
                        adView.destroy()
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                e.logError()
            }
            // This runs outside the try, so the observer is removed even when destroying the view
            // threw.
            if (event == Lifecycle.Event.ON_DESTROY) owner.lifecycle.removeObserver(this)
        }
    }
}
