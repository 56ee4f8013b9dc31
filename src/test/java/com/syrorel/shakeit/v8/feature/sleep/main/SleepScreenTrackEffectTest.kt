/*
 * Checks trackSleepInit. While the tracking state is still null it enqueues nothing. Once the
 * state is known, whether true or false, it enqueues one request tagged with SleepInitWorker's
 * class name. Counts are compared with a starting count, because WorkManager is one per process
 * and may already hold requests.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import androidx.compose.runtime.mutableStateOf
import androidx.work.Configuration
import androidx.work.WorkManager
import com.syrorel.shakeit.v7.work.SleepInitWorker
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.After
import testutil.dropWorkManager

@RunWith(RobolectricTestRunner::class)
class SleepScreenTrackEffectTest {
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Counts the work infos tagged with SleepInitWorker's class name; get() blocks until
     * WorkManager answers.
     */
    private fun sleepInitRequests() =
        WorkManager.getInstance(context).getWorkInfosByTag(SleepInitWorker::class.java.name).get().size

    @Test
    fun theSleepInitWorkIsEnqueuedOnceTheTrackingStateIsKnown() {
        // The requests are only recorded: no worker runs. WorkManager is one per process (the sleep
        // screen's test may have set it up and left a request).
        val tasks = Executors.newSingleThreadExecutor()
        if (!WorkManager.isInitialized()) {
            // The empty executor drops every task, so a request stays recorded without its worker
            // running.
            WorkManager.initialize(context, Configuration.Builder().setTaskExecutor(tasks).setExecutor { }.build())
        }
        val before = sleepInitRequests()

        trackSleepInit(mutableStateOf(null), context)
        // A null state enqueues nothing, so the count stays where it started.
        assertEquals(before, sleepInitRequests())

        // Tracking off is a known state too: the worker then removes the sleep updates.
        trackSleepInit(mutableStateOf(false), context)
        // Exactly one more request, so one known state gives one enqueue.
        assertEquals(before + 1, sleepInitRequests())
    }
}
