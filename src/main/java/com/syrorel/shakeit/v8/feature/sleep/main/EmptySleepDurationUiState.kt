package com.syrorel.shakeit.v8.feature.sleep.main

/** No sleep length to show, also what is shown when reading it fails. */
data object EmptySleepDurationUiState : SleepDurationUiState
