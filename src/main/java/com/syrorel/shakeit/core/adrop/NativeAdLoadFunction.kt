/*
 * Serves as the DisposableEffect body for Adrop native ads. Given the effect scope, it launches
 * NativeAdLoadAction in scope only when the id source is an AdIdSuccess, and it wraps the
 * resulting job, or null, in a LoadJobDisposable. disposedState and nativeAdState are shared with
 * that action, which reads the first after loading and writes the second.
 */
package com.syrorel.shakeit.core.adrop

import com.syrorel.shakeit.analytics.AnalyticsClient
import android.content.Context
import androidx.compose.runtime.DisposableEffectScope as K_2
import com.syrorel.shakeit.core.admob.LoadJobDisposable
import androidx.compose.runtime.MutableState
import io.adrop.ads.model.AdropErrorCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ads.NativeAd2 as LoadedNativeAd

class NativeAdLoadFunction(
    private val idSource: AdropAdSource,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onAdFailedToReceive: ((AdropErrorCode) -> Unit)?,
    private val analyticsClient: AnalyticsClient,
    private val disposedState: MutableState<Boolean>,
    private val nativeAdState: MutableState<LoadedNativeAd?>
) : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? {
        val `$this$DisposableEffect` = args as K_2
        // Stays null when the id source is not an AdIdSuccess, so the disposable then holds no
        // job.
        val job = Ref.ObjectRef<Job?>()

        (idSource as? AdIdSuccess)?.let {
            job.element = scope.launch {
                // No click callback is passed, so the loaded ad gets null for onAdClick.
                NativeAdLoadAction(
                    it,
                    context,
                    null,
                    onAdFailedToReceive,
                    analyticsClient,
                    disposedState,
                    nativeAdState
                ).run()
            }
        }

        return LoadJobDisposable(7, job.element)
    }
}
