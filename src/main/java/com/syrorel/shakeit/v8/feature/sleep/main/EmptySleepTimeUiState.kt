package com.syrorel.shakeit.v8.feature.sleep.main

/** No sleep times to show, also what is shown when reading them fails. */
data object EmptySleepTimeUiState : SleepTimeUiState
