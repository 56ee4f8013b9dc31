/*
 * Serves as a DisposableEffect body. Given the effect scope, it launches a coroutine in scope that
 * loads a rewarded ad into adState, but only when the id source is an AdIdSuccess. It returns a
 * LoadJobDisposable that holds that job, or null when nothing was launched.
 */
package com.syrorel.shakeit.core.admob

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.rewarded.RewardedAd
import com.syrorel.shakeit.core.consent.ConsentDependent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RewardedAdLoadFunction(
    private val idSource: AdLoadState,
    private val scope: CoroutineScope,
    private val consentManager: ConsentDependent,
    private val context: Context,
    private val adState: MutableState<RewardedAd?>,
    private val disposedState: MutableState<Boolean>
) : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? {
        // The cast throws ClassCastException for any argument other than a DisposableEffectScope;
        // the scope is not otherwise used.
        val `$this$DisposableEffect` = args as DisposableEffectScope
        val job = Ref.ObjectRef<Job?>()

        (idSource as? AdIdSuccess)?.let {
            // The loader receives disposedState, so it can see whether the effect was disposed
            // while the load was running.
            job.element = scope.launch {
                loadAndStoreRewardedAd(
                    consentManager,
                    context,
                    it,
                    disposedState,
                    adState
                )
            }
        }

        return LoadJobDisposable(2, job.element)
    }
}
