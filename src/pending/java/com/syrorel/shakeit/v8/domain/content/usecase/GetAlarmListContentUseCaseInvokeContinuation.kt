/*
 * Holds the paused state of GetAlarmListContentUseCase.invoke. On resume it stores the outcome and
 * calls invoke again with itself as the continuation, so the use case goes on from its saved
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.syrorel.shakeit.v8.domain.content.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetAlarmListContentUseCaseInvokeContinuation(
    private val useCase: GetAlarmListContentUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower state bits, which flags this invoke call as a
        // resumption.
        this.label = this.label or Int.MIN_VALUE
        return useCase.invoke(null, this)
    }
}
