/*
 * Pairs a loaded native ad with a timestamp, as a plain data holder.
 */
package com.syrorel.shakeit.core.admob

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdSnapshot(
    val timestamp: Long,
    val nativeAd: NativeAd,
)
