package testutil

import android.os.Looper
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [state] holds a value that [check] accepts (up to 20 s), else fails. */
fun await(state: StateFlow<*>, check: (Any?) -> Boolean) {
    repeat(2000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check(state.value)) return
        Thread.sleep(10)
    }
    fail("unexpected " + state.value)
}

/** Runs the main looper until [state] holds [expected] (up to 20 s), else fails. */
fun await(state: StateFlow<*>, expected: Any) = await(state) { it == expected }
