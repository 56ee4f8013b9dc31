/*
 * Keeps the paused state of emit on collector e_2. Resuming stores the outcome and re-enters emit
 * with itself, so it continues at the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.syrorel.shakeit.v8.feature.alarmlist.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AlarmListAdViewModelSpecialEmitContinuation(
    private val collector: e_2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var savedValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, which marks this call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
