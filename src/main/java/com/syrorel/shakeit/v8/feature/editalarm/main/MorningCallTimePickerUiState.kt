/*
 * Passes bedtime hour and minute ahead of the wake-up ones, reversing the parameter order.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

fun morningCallTimePickerUiState(
    wakeUpHour: Int,
    wakeUpMinute: Int,
    bedtimeHour: Int,
    bedtimeMinute: Int,
) = BedtimeSuccessState(
    bedtimeHour,
    bedtimeMinute,
    wakeUpHour,
    wakeUpMinute,
)
