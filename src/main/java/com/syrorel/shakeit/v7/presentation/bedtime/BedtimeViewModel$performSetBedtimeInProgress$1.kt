/*
 * The coroutine body that setBedtimeInProgress launches; it keeps only the new flag and never
 * touches the view model.
 */
package com.syrorel.shakeit.v7.presentation.bedtime

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work after bedtime mode's flag is written: ending it sends a bedtime event, which ends the
 * bedtime service.
 */
class `BedtimeViewModel$performSetBedtimeInProgress$1`(
    private val isBedtimeInProgress: Boolean,
    @Suppress("UNUSED_PARAMETER") viewModel: BedtimeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Turning bedtime on sends nothing here; only false emits, and any wait inside emit holds
        // this coroutine, not the caller.
        if (!isBedtimeInProgress) {
            BedtimeEvents.bedtimeEvents.emit(Unit)
        }
    }
}
