/*
 * When step counting is permitted, enqueues the step-counter worker and then starts the step
 * service. A false value does nothing.
 */
package com.syrorel.shakeit.v7.presentation.main

import com.syrorel.shakeit.v7.presentation.step.StepCounterService
import com.syrorel.shakeit.v7.work.StepCounterServiceOnWorker

internal fun MainActivity.onStepPermitted(isPermitted: Boolean) {
    if (isPermitted) {
        StepCounterServiceOnWorker.enqueue(applicationContext)
        // A throw from the start is caught and passed to qd.a.b(), and the worker enqueued above
        // is left in place.
        runCatching {
            StepCounterService.start(applicationContext, false)
        }.onFailure {
            qd.a.b()
        }
    }
}
