/*
 * Wraps a loaded Adrop native ad as the success case of AdropSome; asSome returns it unchanged.
 */
package com.syrorel.shakeit.core.adrop

import app.ads.NativeAd2 as LoadedNativeAd

data class AdropNativeAdSuccess(
    val nativeAd: LoadedNativeAd
) : AdropSome {
    override fun asSome(): AdropSome = this

    override fun toString() = "Success(nativeAd=$nativeAd)"
}
