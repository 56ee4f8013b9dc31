/*
 * A singleton, so all hidden label states are one instance and equal.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

/** The label field's state on the morning-call screen, which has no label: hidden. */
object LabelHidden : EditAlarmEvent {
    override fun toString() = "Hidden"
}
