/*
 * Wraps each collected sleep duration's value in SleepListTimes, so a null duration forwards
 * SleepListTimes(null).
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import kotlinx.coroutines.flow.FlowCollector
import sleep.SleepDuration

class SleepStateMapper(
    private val upstream: FlowCollector<SleepListTimes>,
) : FlowCollector<SleepDuration?> {
    override suspend fun emit(value: SleepDuration?) {
        upstream.emit(SleepListTimes(value?.duration))
    }
}
