/*
 * A stateless AdLoadable singleton, compared by identity. Its toString gives Loading.
 */
package com.syrorel.shakeit.core.admob

/**
 * A rewarded ad that is still loading.
 */
object RewardedAdLoading : AdLoadable {
    override fun toString() = "Loading"
}
