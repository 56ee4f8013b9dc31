/*
 * Wraps the untyped list of checked days and prints itself as DayOfWeekUiState.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

data class DayOfWeekState(
    val checked: List<*>,
) {
    override fun toString(): String = "DayOfWeekUiState(checked=$checked)"
}
