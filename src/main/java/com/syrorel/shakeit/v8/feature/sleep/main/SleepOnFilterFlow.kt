/*
 * Sits in front of upstream as a filtering collector, and each status that passes is forwarded as
 * the same value.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.FlowCollector
import app.permission.PermissionStatus

// Lets through only missing or granted statuses.
class SleepOnFilterFlow(
  val upstream: FlowCollector<PermissionStatus?>
) : FlowCollector<PermissionStatus?> {

  override suspend fun emit(value: PermissionStatus?) {
    // A denied status returns here without emitting, so upstream never sees it.
    if (value != null && !value.granted)
      return
    upstream.emit(value)
  }
}
