/*
 * A singleton: all hidden time picker states share one instance and print as Hidden.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

/** The time picker's state on the morning-call screen, which sets the wake-up time through its own picker: hidden. */
object TimePickerHidden : EditAlarmAction {
    override fun toString() = "Hidden"
}
