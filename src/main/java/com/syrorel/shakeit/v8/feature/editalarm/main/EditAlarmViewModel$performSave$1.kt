/*
 * Wraps the save so it can be launched as a coroutine body; invoking it suspends until performSave
 * returns.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that the editor's save button launches (Kotlin's lambda class, under the name the
 * action listener uses): it runs the save block, performSave.
 */
class `EditAlarmViewModel$performSave$1`(
    private val viewModel: EditAlarmViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused. Cancelling the launching coroutine cancels the save at its next
     * suspension point.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        performSave(viewModel)
    }
}
