/*
 * A singleton, so every hidden indicator state is one shared instance.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

/** The bedtime-to-wake-up indicator's state on a regular alarm, which has no bedtime: hidden. */
object TimeIndicatorHidden : TimeState {
    override fun toString() = "Hidden"
}
