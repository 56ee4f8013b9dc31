package com.syrorel.shakeit.v7.presentation.main

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A screen's native ad slot: the loaded ad, or null while none is shown. The view models keep one
 * and destroy the ad it holds when a new state replaces it.
 */
data class NativeAdState(@JvmField val nativeAd: NativeAd?)
