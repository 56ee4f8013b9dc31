package com.syrorel.shakeit.v8.feature.sleep.main

/** Sleep tracking is off. */
data object SleepOffState : SleepState
