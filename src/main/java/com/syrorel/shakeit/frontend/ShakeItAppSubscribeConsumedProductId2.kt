/*
 * Logs a throwable handed over with an Int flow collector, emitting nothing to that collector and
 * not rethrowing.
 */
package com.syrorel.shakeit.frontend

import kotlinx.coroutines.flow.FlowCollector
import logging.AdErrorLogger

class ShakeItAppSubscribeConsumedProductId2() {
    suspend operator fun invoke(collector: FlowCollector<Int>, throwable: Throwable) {
        AdErrorLogger.errorThrowable(throwable)
    }
}
