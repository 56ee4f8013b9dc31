/*
 * Wraps a loaded native ad as the success case of NativeAdSome; asSome returns the same instance.
 */
package com.syrorel.shakeit.core.admob

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdSuccess(
    val nativeAd: NativeAd,
) : NativeAdSome {
    override fun asSome() = this

    override fun toString() = "Success(nativeAd=$nativeAd)"
}
