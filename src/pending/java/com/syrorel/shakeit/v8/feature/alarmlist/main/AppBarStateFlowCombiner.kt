/*
 * Maps the ad-reward and inventory flags to an app bar state.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

private class AppBarStateFlowCombiner {

    operator fun invoke(todayAdRewardTaken: Boolean, hasInventoryItem: Boolean): AppBarState {
        return when {
            // Checked first, so inventory overrides the ad flag.
            hasInventoryItem -> AppBarState.Delete
            else -> AppBarState.Ad(!todayAdRewardTaken)
        }
    }
}
