package com.syrorel.shakeit.v8.feature.sleep.main

/** No monthly average to show, also what is shown when reading it fails. */
data object EmptyMonthlySleepUiState : MonthlySleepUiState
