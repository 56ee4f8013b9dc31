/*
 * A singleton, so every disabled tone state is the same instance.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

/** The alarm tone's state while the tone switch is off: disabled. */
object ToneDisabledUiState : EditAlarmEffect {
    override fun toString() = "Disabled"
}
