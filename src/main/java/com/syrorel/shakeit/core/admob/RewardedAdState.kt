package com.syrorel.shakeit.core.admob

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.syrorel.shakeit.core.consent.ConsentDependent

/**
 * The rewarded ad for [state]'s ad unit id as the screens' load state: the loaded ad, loading
 * while an id is set and no ad has come (a failed load stays there), none without an id.
 */
@Composable
fun rememberRewardedAdState(consentManager: ConsentDependent, state: AdLoadState): State<AdLoadable> {
    val rewardedAd = rememberRewardedAd(consentManager, state)
    return remember(state) {
        derivedStateOf {
            rewardedAd.value?.let(::RewardedAdSuccess) ?: if (state is AdIdSuccess) RewardedAdLoading else RewardedAdNone
        }
    }
}
