/*
 * A stateless AdLoadable singleton, compared by identity. Its toString gives None.
 */
package com.syrorel.shakeit.core.admob

/**
 * No rewarded ad: the slot has no ad unit id.
 */
object RewardedAdNone : AdLoadable {
    override fun toString() = "None"
}
