/*
 * A singleton: all loading tone states are one shared instance.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

/** The alarm tone's state while the chosen tone is looked up: loading. */
object LoadCallback : EditAlarmEffect {
    override fun toString() = "Loading"
}
