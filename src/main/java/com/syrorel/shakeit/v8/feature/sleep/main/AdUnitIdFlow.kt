/*
 * Turns each nullable string it receives into an ad load state and passes it on to upstream.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.FlowCollector

class AdUnitIdFlow(
  val upstream: FlowCollector<AdLoadState>
) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    // Null maps to AdIdEmpty, and any non-null string is wrapped as is in AdIdSuccess.
    upstream.emit(
      if (value == null)
        AdIdEmpty
      else
        AdIdSuccess(value)
    )
  }
}
