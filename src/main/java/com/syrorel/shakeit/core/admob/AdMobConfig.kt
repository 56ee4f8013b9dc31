/*
 * A stateless AdLoadState singleton, compared by identity. Its toString gives Config.
 */
package com.syrorel.shakeit.core.admob

/**
 * The ad unit id is still being read from the configuration; the slot reports loading meanwhile.
 */
object AdMobConfig : AdLoadState {
    override fun toString() = "Config"
}
