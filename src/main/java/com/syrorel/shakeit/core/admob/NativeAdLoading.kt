/*
 * A stateless NativeAdOption singleton. asSome gives null because there is no ad yet.
 */
package com.syrorel.shakeit.core.admob

/**
 * A native ad that is still loading.
 */
object NativeAdLoading : NativeAdOption {
    override fun asSome(): NativeAdSome? = null

    override fun toString() = "Loading"
}
