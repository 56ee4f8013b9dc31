/*
 * Wraps each Boolean unchanged in a BooleanSleepState before passing it to upstream.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.FlowCollector

class BooleanWrapFlow(
  val upstream: FlowCollector<BooleanSleepState>
) : FlowCollector<Boolean> {

  override suspend fun emit(value: Boolean) {
    upstream.emit(BooleanSleepState(value))
  }
}
