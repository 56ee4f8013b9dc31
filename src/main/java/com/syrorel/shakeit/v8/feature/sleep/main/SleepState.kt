package com.syrorel.shakeit.v8.feature.sleep.main

/** Whether sleep tracking is on. */
sealed interface SleepState
