/*
 * Keeps the suspended state of GetMyDayAdUseCase.invoke. Resuming records the outcome and
 * re-enters invoke with this object, so the use case continues from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.syrorel.shakeit.v8.domain.content.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetMyDayAdUseCaseInvokeContinuation(
    private val useCase: GetMyDayAdUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the state in the low bits, which marks a resumed call.
        this.label = this.label or Int.MIN_VALUE
        return useCase.invoke(null, this)
    }
}
