/*
 * Builds a content state from a tone lookup, turning a null title into an empty string.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import tone.ToneResult

fun toneUiState(tone: ToneResult, volumePercent: Int) = ContentSuccessState(
    contentUri = tone.contentUri,
    title = tone.title.orEmpty(),
    volumePercent = volumePercent,
)
