/*
 * Turns each nullable SleepDuration into a HoursMinutesUiState for upstream.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.FlowCollector
import sleep.SleepDuration

class HoursMinutesStateFlow(
  val upstream: FlowCollector<HoursMinutesUiState>
) : FlowCollector<SleepDuration?> {

  override suspend fun emit(value: SleepDuration?) {
    upstream.emit(
      HoursMinutesUiState(
        with(value) {
          // Null gives a state holding null; otherwise only bedTime and wakeTime carry over into
          // SleepTime.
          this?.let { SleepTime(it.bedTime, it.wakeTime) }
        }
      )
    )
  }
}
