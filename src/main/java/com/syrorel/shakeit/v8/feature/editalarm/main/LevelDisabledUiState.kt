/*
 * A singleton: every disabled level state is the same instance.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

/** The mission level's state for the one-touch mission, which has no levels: disabled. */
object LevelDisabledUiState : LevelState {
    override fun toString() = "Disabled"
}
