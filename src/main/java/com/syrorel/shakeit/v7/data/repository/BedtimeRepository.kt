/*
 * Holds bedtime mode's on/off state, readable as a StateFlow or synchronously through
 * isBedtimeMode. Each bedtime-mode outcome is published as a one-time SharedFlow event through
 * setBedtimeModeSuccess.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether bedtime mode is on, and the results of bedtime mode as they happen. */
interface BedtimeRepository {
    fun setBedtimeModeSuccess(success: Boolean)
    fun setBedtimeMode(enabled: Boolean)
    fun getBedtimeModeFlow(): StateFlow<Boolean>
    fun getBedtimeModeSuccessEvents(): SharedFlow<Boolean>
    fun isBedtimeMode(): Boolean
}
