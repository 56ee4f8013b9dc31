package com.syrorel.shakeit.v8.feature.enterchat.main

import java.util.Locale

/** The chat entry screen's locale state: the locale the nickname and terms are shown in. */
data class LocaleUiState(
    val value: Locale?,
)
