/*
 * Maps each Boolean to a sleep state and forwards it: true gives SleepOnState and false gives
 * SleepOffState.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.FlowCollector

class BooleanToSleepStateFlow(
  val upstream: FlowCollector<SleepState>
) : FlowCollector<Boolean> {

  override suspend fun emit(value: Boolean) {
    upstream.emit(
      if (value) SleepOnState
      else SleepOffState
    )
  }
}
