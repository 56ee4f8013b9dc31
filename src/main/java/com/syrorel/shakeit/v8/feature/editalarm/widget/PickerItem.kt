/*
 * Pairs an id of any type, possibly null, with its display text.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

data class PickerItem(val id: Any?, val displayString: String)
