/*
 * Robolectric tests for the two executors. UiThreadExecutor posts work to its handler's looper and
 * absorbs both exceptions and errors in runSafely. BackgroundThreadExecutor keeps running launched
 * callbacks after one of them throws.
 */
package ad.banner

import android.os.Handler
import android.os.Looper
import functions.Callback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdropExecutorsTest {

    @Test
    fun uiExecutorPostsToItsLooperAndSwallowsFailures() {
        val executor = UiThreadExecutor(Handler(Looper.getMainLooper()))
        val ran = mutableListOf<String>()
        executor.execute { ran += "task" }
        // Nothing has run before the main looper is idled, which shows that execute posts the task
        // instead of running it inline.
        assertEquals(emptyList<String>(), ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("task"), ran)

        executor.runSafely { throw IllegalStateException("boom") }
        // The test passes only if neither the exception nor the AssertionError escapes runSafely.
        executor.runSafely { throw AssertionError("boom") }
    }

    @Test
    fun backgroundExecutorRunsTasksAndOutlivesAFailingOne() {
        val executor = BackgroundThreadExecutor()
        val done = CountDownLatch(1)
        executor.launch(object : Callback {
            override fun invoke(continuation: Any?): Any? = throw IllegalStateException("boom")
        })
        executor.launch(object : Callback {
            override fun invoke(continuation: Any?): Any? {
                done.countDown()
                return Unit
            }
        })
        // The latch shows the second callback ran after the first threw; twenty seconds bounds the
        // wait.
        assertTrue(done.await(20, TimeUnit.SECONDS))
    }
}
