package com.syrorel.shakeit.v8.feature.sleep.main

/**
 * The sleep screen's bedtime and wake-up time once the night's record is read; null when the
 * night has no record.
 */
data class HoursMinutesUiState(val sleepTime: SleepTime?) : SleepTimeUiState
