/*
 * Has the shape of a catch block: it receives the flow's collector and the error.
 */
package com.syrorel.shakeit.v7.presentation.shop

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import logging.errorThrowable

/** ShopViewModel's in-app product list on failure: the error is logged and the list stays as it was. */
class `ShopViewModel$inAppProductListFlow$3`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        // Emits nothing, so the flow ends after the error with no replacement value.
        errorThrowable(cause)
    }
}
