package com.syrorel.shakeit.v8.feature.sleep.main

/** The dream card of the sleep screen. */
interface DreamUiState
