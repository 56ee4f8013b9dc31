/*
 * Keeps the suspended state of emit on collector a_2. When resumed, it stores the outcome and
 * calls emit again with itself, so emitting picks up at its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.syrorel.shakeit.v8.domain.inventory

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HasInventoryItemFlowEmitContinuation(
    private val collector: a_2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var savedValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, which marks the re-entry as a resumption.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
