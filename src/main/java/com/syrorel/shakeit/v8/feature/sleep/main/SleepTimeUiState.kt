package com.syrorel.shakeit.v8.feature.sleep.main

/** When the night's sleep began and ended, on the sleep screen. */
interface SleepTimeUiState
