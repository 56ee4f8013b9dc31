/*
 * Lets any switch section's state expose just whether its switch is on.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

/** The edit alarm screen's switch section state: whether its switch is on. */
interface EditAlarmUiState {
    val checked: Boolean
}
