package com.syrorel.shakeit.core.admob

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.rewarded.RewardedAd
import com.syrorel.shakeit.core.consent.ConsentDependent

/**
 * The rewarded ad as its slot state, like loadBannerAd and loadNativeAd: loading while the id is
 * read or the ad loads, RewardedAdSuccess once loaded, RewardedAdNone without an id. The ad is
 * loaded once per loader value (RewardedAdLoadFunction).
 */
@Composable
fun ConsentDependent.loadRewardedAd(loader: AdLoadState): State<AdLoadable> {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val rewardedAd = remember { mutableStateOf<RewardedAd?>(null) }
    val isDisposed = remember { mutableStateOf(false) }

    // Keyed on Unit, so the disposed flag is set only when the whole composable leaves.
    DisposableEffect(Unit) { AdDisposableEffect(isDisposed, rewardedAd, 2) }
    DisposableEffect(loader) {
        RewardedAdLoadFunction(loader, scope, this@loadRewardedAd, context, rewardedAd, isDisposed).invoke(this) as LoadJobDisposable
    }

    return remember(loader) { derivedStateOf { AdStateProvider(loader, rewardedAd, 2).invoke() as AdLoadable } }
}
