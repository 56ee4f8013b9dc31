package com.syrorel.shakeit.v8.feature.sleep.main

/** The dream card while a dream can be interpreted (an API key is set): whether today's dream is in. */
data class TodayDreamUiState(val interpreted: Boolean) : DreamUiState
