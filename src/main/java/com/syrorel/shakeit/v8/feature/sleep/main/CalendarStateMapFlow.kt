/*
 * Wraps each received LocalDate in a CalendarUiState and forwards it to upstream, one state per
 * date.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

class CalendarStateMapFlow(
  val upstream: FlowCollector<CalendarUiState>
) : FlowCollector<LocalDate> {

  override suspend fun emit(value: LocalDate) =
    upstream.emit(CalendarUiState(value))
}
