package com.syrorel.shakeit.v8.feature.sleep.main

/** The month's average sleep on the sleep screen. */
interface MonthlySleepUiState
