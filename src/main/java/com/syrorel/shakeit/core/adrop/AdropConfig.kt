/*
 * A stateless AdropAdSource singleton. Its toString gives Loading, not Config.
 */
package com.syrorel.shakeit.core.adrop

/** The Adrop ad unit id is still being read from the configuration, as AdMobConfig is for AdMob. */
object AdropConfig : AdropAdSource {
    override fun toString() = "Loading"
}
