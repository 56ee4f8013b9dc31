/*
 * A stateless BannerAdOption singleton. asSome gives null because nothing has loaded.
 */
package com.syrorel.shakeit.core.admob

/**
 * A banner ad that is still loading.
 */
object AdLoading : BannerAdOption {
    override fun asSome(): BannerAdSome? = null

    override fun toString() = "Loading"
}
