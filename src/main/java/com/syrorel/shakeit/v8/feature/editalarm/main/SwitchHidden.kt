/*
 * A singleton: every hidden switch state is one instance, whose text is Hidden.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

/** The home button protection switch's state on a regular alarm, where the morning call's switch is not shown: hidden. */
object SwitchHidden : SwitchState {
    override fun toString() = "Hidden"
}
