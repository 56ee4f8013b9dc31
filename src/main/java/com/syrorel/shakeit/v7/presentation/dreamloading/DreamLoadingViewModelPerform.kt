/*
 * The work is launched on the view model's scope, so the caller returns before the ad is shown.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading

import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/**
 * The loading screen's work when a dream is paid for with a rewarded ad: the ad is shown, then the
 * dream's date goes on to the result screen, which interprets it; an ad that fails or is closed
 * before its reward goes to onFailure.
 */
fun DreamLoadingViewModel.performInterpret(
    showAd: suspend () -> Unit,
    onSuccess: suspend (LocalDate) -> Unit,
    onFailure: suspend () -> Unit,
) {
    scope().launch {
        // Any throwable from showAd, cancellation included, leads to onFailure; the date passed on
        // is the view model's own field.
        runCatching { showAd() }
            .onSuccess { onSuccess(date) }
            .onFailure { onFailure() }
    }
}
