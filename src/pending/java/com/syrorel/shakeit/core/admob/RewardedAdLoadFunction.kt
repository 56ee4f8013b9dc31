package com.syrorel.shakeit.core.admob

import android.content.Context
import androidx.compose.runtime.K_2
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.rewarded.RewardedAd
import com.syrorel.shakeit.core.consent.ConsentDependent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * DisposableEffect body that starts a rewarded ad load when an ad id is available.
 */
class RewardedAdLoadFunction(
    private val idSource: AdIdSource,
    private val scope: CoroutineScope,
    private val consentManager: ConsentDependent,
    private val context: Context,
    private val adState: MutableState<RewardedAd?>,
    private val disposedState: MutableState<Boolean>
) : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? {
        val `$this$DisposableEffect` = args as K_2
        val job = Ref.ObjectRef<Job?>()

        (idSource as? AdIdSuccess)?.let {
            job.element = scope.launch {
                loadRewardedAd(
                    consentManager,
                    context,
                    it,
                    adState,
                    disposedState
                )
            }
        }

        // The disposable gets the job holder so disposal can reach a job launched here, or none.
        return LoadJobDisposable(job, 2)
    }
}
