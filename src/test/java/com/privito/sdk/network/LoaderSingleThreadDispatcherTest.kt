/*
 * Queues two loads on a named dispatcher, where the first load's completion callback queues a
 * third. It then waits until three results have been recorded and checks their order.
 */
package com.privito.sdk.network

import android.os.Looper
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Privito's single-thread loader queue: requests run one at a time, in order, and each one is answered. */
@RunWith(RobolectricTestRunner::class)
class LoaderSingleThreadDispatcherTest {
    /**
     * A load that does nothing; only its name is recorded. The cancel flag is volatile so a cancel
     * written on one thread is seen on another.
     */
    private class Task(val name: String) : Loader.Loadable {
        @Volatile private var canceled = false
        override fun cancelLoad() { canceled = true }
        override fun isLoadCanceled() = canceled
        override fun load() {}
    }

    @Test
    fun aRequestQueuedFromACallbackWaitsBehindTheOnesAlreadyQueued() {
        val dispatcher = LoaderSingleThreadDispatcher("test-loader")
        val done = mutableListOf<String>()
        fun callback(then: () -> Unit = {}) = object : Loader.Callback {
            override fun onLoadCompleted(loadable: Loader.Loadable) {
                done += (loadable as Task).name
                then()
            }
            // Cancel and error are recorded as markers, so either one shows up as a wrong entry in
            // the ordered list.
            override fun onLoadCanceled(loadable: Loader.Loadable) { done += "canceled" }
            override fun onLoadError(loadable: Loader.Loadable, exception: IOException) { done += "error" }
        }

        dispatcher.enqueue(Task("first"), callback { dispatcher.enqueue(Task("third"), callback()) })
        dispatcher.enqueue(Task("second"), callback())
        // Up to 250 rounds of 20 ms, about five seconds, idling the main looper so callbacks
        // posted there run.
        repeat(250) {
            if (done.size < 3) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // Third is queued only when first completes, after second is already waiting, so it must
        // come last.
        assertEquals(listOf("first", "second", "third"), done)
        dispatcher.release()
    }
}
