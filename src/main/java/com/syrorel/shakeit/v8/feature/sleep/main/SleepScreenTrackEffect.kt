/*
 * Builds a SleepInitWorker request with linear backoff and enqueues it on WorkManagerImplHandle
 * for the application context.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import android.content.Context
import androidx.compose.runtime.V0_2
import androidx.work.BackoffPolicy
import androidx.work.impl.WorkManagerImplHandle
import androidx.work.x_2
import com.syrorel.shakeit.v7.work.SleepInitWorker

// Enqueues the sleep init work once the tracking state is known.
fun trackSleepInit(canTrackSleep: V0_2<Boolean?>, context: Context) {
  // True and false both enqueue, and only null skips; every call with a value enqueues a new
  // request.
  canTrackSleep.value?.let {
    x_2(SleepInitWorker::class.java)
      .d(BackoffPolicy.LINEAR)
      .a().also { request ->
        WorkManagerImplHandle
          .getInstance(context.applicationContext)
          .enqueue(request)
      }
  }
}
