/*
 * Three parts share two remembered holders, the loaded RewardedAd and a disposed flag. The parts
 * are a dispose effect set up once, a load effect keyed on loader, and a derived state read
 * through AdStateProvider with kind 2. loadRewardedAd is the same call with the receiver passed as
 * consent.
 */
package com.syrorel.shakeit.core.admob

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.rewarded.RewardedAd
import com.syrorel.shakeit.core.consent.ConsentDependent

/**
 * The rewarded ad of [loader]'s ad unit as a load state, as the screens that offer a rewarded ad
 * read it: None while there is no unit, Loading until the ad has loaded, then the loaded ad
 * (RewardedAdSuccess). Leaving the composition drops the ad.
 */
@Composable
fun rememberRewardedAdState(consentManager: ConsentDependent, loader: AdLoadState): State<AdLoadable> {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val rewardedAd = remember { mutableStateOf<RewardedAd?>(null) }
    val isDisposed = remember { mutableStateOf(false) }

    // Kind 2 is the rewarded ad: it marks the composable disposed and drops the held ad.
    DisposableEffect(Unit) { AdDisposableEffect(isDisposed, rewardedAd, 2) }
    // Keyed on loader: a new load state disposes the previous load effect and starts another that
    // uses the same two holders.
    DisposableEffect(loader) {
        RewardedAdLoadFunction(loader, scope, consentManager, context, rewardedAd, isDisposed)
            .invoke(this) as DisposableEffectResult
    }

    // Rebuilt for each loader because AdStateProvider captures it. derivedStateOf re-evaluates
    // only when a state read inside it changes, and readers recompose only when the result
    // differs.
    return remember(loader) { derivedStateOf { AdStateProvider(loader, rewardedAd, 2).invoke() as AdLoadable } }
}

/** The same state read from the consent holder, as the my-day screen reads it beside loadBannerAd and loadNativeAd. */
@Composable
fun ConsentDependent.loadRewardedAd(loader: AdLoadState): State<AdLoadable> = rememberRewardedAdState(this, loader)
