/*
 * Static bridges for callers that pass the composer themselves. One forwards to the sleep list's
 * reward card, and the other wraps the native ad content in a column and runs it directly.
 */
package com.google.firebase

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.datastore.core.n_2
import com.syrorel.shakeit.v8.feature.sleeplist.main.RewardGranted
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListItemCalls

/**
 * App composables the optimizer moved into this package, for lowered callers that pass the
 * composer. `d` is the sleep list's bedtime reward offer (SleepListRewardCard), `c` the alarm list's
 * native ad in its plain form (NativeAdContent, as AdBannerLambda's other kind draws it).
 */
object b_2 {
    /**
     * All arguments, including changed, are forwarded in order without change.
     */
    @JvmStatic
    fun d(reward: RewardGranted, adHolder: n_2<*>, modifier: Modifier?, composer: Composer, changed: Int) =
        SleepListItemCalls.reward(reward, adHolder, modifier, composer, changed)

    @JvmStatic
    fun c(ad: com.syrorel.shakeit.core.admob.NativeAdSome, modifier: Modifier?, composer: Composer, changed: Int) {
        // A null modifier falls back to a plain Modifier, so the column then has no size or
        // padding of its own.
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(modifier ?: Modifier) {
                com.syrorel.shakeit.feature.alarmlist.ui.NativeAdContent(ad)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
