/*
 * Holds bedtime mode as an observable on/off state and publishes success results as one-off
 * events, both exposed read-only. The state updates synchronously, while success results are
 * emitted from coroutines in the supplied scope.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class BedtimeRepositoryImpl(
    private val coroutineScope: CoroutineScope
) : BedtimeRepository {
    /**
     * Starts off; setting the current value again does not re-notify collectors, because StateFlow
     * skips equal values.
     */
    private val bedtimeMode = MutableStateFlow(false)
    /**
     * With no replay, a result emitted while nobody collects is lost.
     */
    private val bedtimeModeSuccessEvents = MutableSharedFlow<Boolean>()

    init {
        // Start collecting both flows in the given scope
        bedtimeMode.launchIn(coroutineScope)
        bedtimeModeSuccessEvents.launchIn(coroutineScope)
    }

    override fun setBedtimeModeSuccess(success: Boolean) {
        // Launched because emit suspends, so this returns before collectors receive the value.
        coroutineScope.launch {
            bedtimeModeSuccessEvents.emit(success)
        }
    }

    override fun setBedtimeMode(enabled: Boolean) {
        bedtimeMode.value = enabled
    }

    override fun getBedtimeModeFlow(): StateFlow<Boolean> = bedtimeMode

    override fun getBedtimeModeSuccessEvents(): SharedFlow<Boolean> = bedtimeModeSuccessEvents

    override fun isBedtimeMode() = bedtimeMode.value
}
