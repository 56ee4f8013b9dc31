package com.syrorel.shakeit.v8.feature.sleep.main

/** The night's sleep length on the sleep screen. */
interface SleepDurationUiState
