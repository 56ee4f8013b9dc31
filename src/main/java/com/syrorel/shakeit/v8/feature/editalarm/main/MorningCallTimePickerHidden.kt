/*
 * A singleton, so every hidden picker state is one instance.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

/** The bedtime and wake-up picker's state on a regular alarm: hidden. */
object MorningCallTimePickerHidden : BedtimeState {
    override fun toString() = "Hidden"
}
