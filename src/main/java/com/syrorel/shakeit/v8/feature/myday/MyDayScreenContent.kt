/*
 * MyDayScreen returns a composable lambda rather than drawing anything itself. This function
 * builds that lambda from the screen's current states and module, then invokes it in place with
 * the scaffold's padding and the current composer.
 */
package com.syrorel.shakeit.v8.feature.myday

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.syrorel.shakeit.core.admob.BannerAdOption
import com.syrorel.shakeit.core.admob.NativeAdOption

/**
 * The my-day list inside the scaffold's padding: the scaffold body as compiled, MyDayScreen (a
 * lambda over the screen's states and its MyDayModule), run with the current composer.
 */
@Composable
fun MyDayScreenContent(
    stepState: StepState,
    marker: MyDayMarker,
    adState: AdState,
    nativeAd: NativeAdOption,
    bannerAd: BannerAdOption,
    rewardState: RewardState,
    module: MyDayModule,
    contentPadding: PaddingValues,
) {
    // The arguments follow MyDayScreen's own order, not this function's: nativeAd comes first and
    // adState last.
    MyDayScreen(nativeAd, stepState, module, marker, bannerAd, rewardState, adState)
        .invoke(contentPadding, currentComposer, 0)
}
