/*
 * Builds a TimeSuccessState, passing bedtime before wake-up, the reverse of the parameter order.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

fun timeIndicatorUiState(wakeUpHour: Int, wakeUpMinute: Int, bedtimeHour: Int, bedtimeMinute: Int,) =
    TimeSuccessState(
        bedtimeHour,
        bedtimeMinute,
        wakeUpHour,
        wakeUpMinute,
    )
