/*
 * Reports whether a dream exists, emitting true upstream for a non-null dream and false for null.
 */
package com.syrorel.shakeit.v8.domain.sleep.usecase

import dream.model.Dream
import kotlinx.coroutines.flow.FlowCollector

class TodayDreamInterpretedCollector(
    val upstream: FlowCollector<Boolean>,
) : FlowCollector<Dream?> {
    override suspend fun emit(value: Dream?) {
        upstream.emit(value != null)
    }
}
