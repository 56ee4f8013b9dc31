/*
 * Both await overloads poll a StateFlow from the test thread while one collector stays on it,
 * idling the main looper each pass so posted updates run. The second overload only turns an
 * expected value into an equality check.
 */
package testutil

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [state] holds a value that [check] accepts (up to 20 s), else fails.
 * It collects [state] meanwhile, as a screen does: a WhileSubscribed state follows its source only
 * while it is collected.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun await(state: StateFlow<*>, check: (Any?) -> Boolean) {
    // Unconfined starts collecting at once on this thread, before the first poll.
    val collecting = GlobalScope.launch(Dispatchers.Unconfined) { state.collect {} }
    try {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(state.value)) return
            Thread.sleep(10)
        }
        fail("unexpected " + state.value)
    } finally {
        // Cancelled on every exit, return or failure, so no collector outlives the call.
        collecting.cancel()
    }
}

/** Runs the main looper until [state] holds [expected] (up to 20 s), else fails. */
fun await(state: StateFlow<*>, expected: Any) = await(state) { it == expected }
