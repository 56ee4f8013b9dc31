/*
 * Attempts to create a banner container for the given id. However the try block ends, the catch
 * logs the throwable, destroys any banner already held in bannerDelegate and sets it to null. run
 * never writes a new banner into the state.
 */
package com.syrorel.shakeit.core.adrop

import com.syrorel.shakeit.analytics.AnalyticsClient
import android.content.Context
import androidx.compose.runtime.MutableState
import banner.AdContainer
import logging.AdErrorLogger

class BannerAdLoadAction(
    private val id: AdIdSuccess,
    private val context: Context,
    adSize: AdropAdBase?,
    private val onAdClick: (() -> Unit)?,
    private val analyticsClient: AnalyticsClient,
    private val bannerDelegate: MutableState<AdContainer?>,
    private val isDisposedDelegate: MutableState<Boolean>
) {
    suspend fun run() {
        try {
            val density = context.resources.displayMetrics.density
            AdContainer(context, id.id, null)
            // No ad size reaches this point, so loading always ends in the error path below.
            throw NullPointerException()
        } catch (throwable: Throwable) {
            AdErrorLogger.errorThrowable(throwable)
            // Destroying before clearing keeps a previously shown banner from staying alive after
            // its reference is dropped.
            bannerDelegate.value?.destroy()
            bannerDelegate.value = null
        }
    }
}
