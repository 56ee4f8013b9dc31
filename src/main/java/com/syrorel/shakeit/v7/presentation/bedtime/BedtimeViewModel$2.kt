/*
 * A suspend lambda that BedtimeViewModel runs for each result event; the event's value is ignored,
 * so any event sends the inactive state.
 */
package com.syrorel.shakeit.v7.presentation.bedtime

import kotlin.coroutines.Continuation

/** A result event of the bedtime service (its timer ran out): bedtime mode stopped. */
class `BedtimeViewModel$2`(
    private val viewModel: BedtimeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.bedtimeRequests.emit(BedtimeState.inactiveState)
    }
}
