package com.syrorel.shakeit.v8.feature.sleep.main

/** No dream to show, also what the card shows when reading the dream fails. */
data object NoDreamUiState : DreamUiState
