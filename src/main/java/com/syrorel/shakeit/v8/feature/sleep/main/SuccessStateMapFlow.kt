/*
 * Wraps each nullable HourMinute in a SuccessState for upstream, so a null is wrapped too and
 * never filtered out.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.FlowCollector
import duration.HourMinute

class SuccessStateMapFlow(
  val upstream: FlowCollector<HoursUiState>,
) : FlowCollector<HourMinute?> {

  override suspend fun emit(value: HourMinute?) {
    upstream.emit(SuccessState(value))
  }
}
