package com.syrorel.shakeit.v8.feature.sleep.main

/** Sleep tracking is on. */
data object SleepOnState : SleepState
