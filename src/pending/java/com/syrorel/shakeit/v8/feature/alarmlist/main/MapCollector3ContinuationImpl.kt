/*
 * Resumes a suspended MapCollector3 emit. It records the Result and the sign-flagged label, then
 * calls owner.emit with a null value and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.syrorel.shakeit.v8.feature.alarmlist.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapCollector3ContinuationImpl(
    private val owner: MapCollector3,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    /**
     * These fields are public and mutable, so any code holding this object can read or change
     * them.
     */
    var spilledValue: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits: label 1 becomes Int.MIN_VALUE + 1.
        this.label = label or Int.MIN_VALUE
        // Returns exactly what owner.emit returns, and this is what the resumer receives.
        return owner.emit(null, this)
    }
}
