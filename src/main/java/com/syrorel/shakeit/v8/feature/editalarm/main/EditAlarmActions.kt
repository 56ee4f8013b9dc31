/*
 * A single-method fun interface, so a lambda taking the checked value implements it.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

/** The edit alarm screen's switch section action: the switch was flipped to [checked]. */
fun interface EditAlarmActions {
    fun onCheckedChange(checked: Boolean)
}
