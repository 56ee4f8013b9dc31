package com.syrorel.shakeit.v8.feature.sleep.main

/** How long the last night's sleep was, as the sleep screen shows it. */
interface HoursUiState
