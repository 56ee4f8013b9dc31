/*
 * Wraps hour and minute unchanged into a SelectedTime.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

fun timePickerUiState(hour: Int, minute: Int) = SelectedTime(
    hour = hour,
    minute = minute,
)
