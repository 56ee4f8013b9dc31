/*
 * Emits one Unit into the shared trigger flow on each call, so its collectors can react.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class TriggerFlowEmitter(
    private val trigger: MutableSharedFlow<Unit>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        trigger.emit(Unit)
    }
}
