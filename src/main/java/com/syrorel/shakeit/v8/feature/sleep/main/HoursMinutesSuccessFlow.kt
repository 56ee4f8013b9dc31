/*
 * Forwards each nullable SleepDuration to upstream as a HoursResultSuccess, keeping only its
 * duration.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.FlowCollector
import sleep.SleepDuration

class HoursMinutesSuccessFlow(
  val upstream: FlowCollector<HoursResultState>,
) : FlowCollector<SleepDuration?> {

  override suspend fun emit(value: SleepDuration?) {
    // A null input still emits a HoursResultSuccess, with null hoursMinutes.
    upstream.emit(HoursResultSuccess(value?.duration))
  }
}
