package com.google.firebase

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.datastore.core.n_2
import com.syrorel.shakeit.v8.feature.sleeplist.main.RewardGranted
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListItemCalls

/**
 * App composables the optimizer moved into this package, for lowered callers that pass the
 * composer. `d` is the sleep list's bedtime reward offer (SleepListRewardCard).
 */
object b_2 {
    @JvmStatic
    fun d(reward: RewardGranted, adHolder: n_2<*>, modifier: Modifier?, composer: Composer, changed: Int) =
        SleepListItemCalls.reward(reward, adHolder, modifier, composer, changed)
}
