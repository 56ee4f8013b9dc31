/*
 * Wraps a loaded AdView as a BannerAdSome whose asSome returns itself.
 */
package com.syrorel.shakeit.core.admob

import com.google.android.gms.ads.AdView

data class BannerAdResult(
    val adView: AdView,
) : BannerAdSome {
    override fun asSome(): BannerAdSome = this

    override fun toString() = "Success(adView=$adView)"
}
